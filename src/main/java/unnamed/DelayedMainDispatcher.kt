package unnamed

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Base class for main dispatchers that also support delays through [Delay].
 */
@OptIn(InternalCoroutinesApi::class)
internal sealed class DelayedMainDispatcher : MainDispatcherBase(), Delay {
    /**
     * Narrowed so the immediate variant also supports delays.
     */
    abstract override val immediate: DelayedMainDispatcher
}
