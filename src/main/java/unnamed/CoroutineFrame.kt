package unnamed

/**
 * A continuation that describes itself in debug strings through its own toString.
 */
internal interface CoroutineFrame
