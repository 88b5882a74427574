/*
 * Wraps a flow so each collection passes through a SubscribedFlowCollector built from the
 * downstream collector and action.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribedFlow<T> constructor(
    val upstream: Flow<T>,
    val action: suspend FlowCollector<T>.() -> Unit
) : Flow<T> by upstream {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SubscribedFlowCollector(collector, action))
    }
}
