package unnamed

import kotlin.coroutines.Continuation

internal fun Any.getClassSimpleName(): String = javaClass.simpleName

/**
 * This is the identity hash, so an overridden hashCode does not change it.
 */
internal fun Any.getHexAddress(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * Returns a debug tag for the continuation: a [CoroutineFrame] uses its own `toString`,
 * any other gets its `toString` followed by `@` and its hex identity hash,
 * or its class name instead if `toString` fails.
 */
internal fun Continuation<*>.toDebugString(): String = when (this) {
    is CoroutineFrame -> toString()
    else -> {
        // String templating calls toString, which may throw, so the fallback uses the class name
        // instead.
        kotlin.runCatching { "$this@${getHexAddress()}" }
            .getOrElse { "${javaClass.name}@${getHexAddress()}" }
    }
}
