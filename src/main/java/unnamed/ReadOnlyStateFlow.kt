/*
 * Wraps a StateFlow so that only its read side is exposed: all StateFlow members forward to the
 * delegate, and fusion with a context, capacity or overflow strategy goes through fuseStateFlow.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class ReadOnlyStateFlow<T : Any?>(@JvmField val delegate: StateFlow<T>) : StateFlow<T> by delegate, CancellableFlow<T>, FusibleFlow<T> {
    // Fusing follows the rules of a state flow
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, capacity, onBufferOverflow)
}
