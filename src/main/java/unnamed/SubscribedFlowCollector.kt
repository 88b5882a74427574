package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards to [collector], running [action] on it once, before the first value.
 */
internal class SubscribedFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> {
    private var subscribed = false

    suspend fun onSubscription() {
        if (!subscribed) {
            subscribed = true
            collector.action()
        }
    }

    override suspend fun emit(value: T) {
        onSubscription()
        collector.emit(value)
    }
}
