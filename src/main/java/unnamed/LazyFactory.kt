package unnamed

object LazyFactory {
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
