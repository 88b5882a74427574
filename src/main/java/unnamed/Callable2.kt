package unnamed

typealias Callable2<T> = () -> T
