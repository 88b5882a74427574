package unnamed

/**
 * Base class for main dispatchers that also support delays through [DelaySupport].
 */
internal sealed class DelayedMainDispatcher : MainDispatcherBase(), DelaySupport {
    /**
     * Narrowed so the immediate variant also supports delays.
     */
    abstract override val immediate: DelayedMainDispatcher
}
