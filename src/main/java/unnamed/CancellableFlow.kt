package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * A flow that checks for cancellation on each emission by itself.
 */
public interface CancellableFlow<out T> : Flow<T>

/** The capacity that fusing operators pass when they need no channel of their own. */
private const val OPTIONAL_CHANNEL = -3

/**
 * A state flow is already conflated and runs in no context of its own: a buffer of at most one
 * value that drops the oldest, or no buffer at all, leaves it as it is; any other buffer is added
 * after it, collected in [context].
 */
internal fun <T> StateFlow<T>.fuseStateFlow(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
    if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        return this
    }
    if ((capacity == Channel.RENDEZVOUS || capacity == OPTIONAL_CHANNEL) && onBufferOverflow == BufferOverflow.SUSPEND) {
        return this
    }
    val source = this
    // Collected through a plain flow, so buffer and flowOn do not fuse back into this one.
    val plain: Flow<T> = flow { source.collect(this) }
    return plain.buffer(if (capacity == OPTIONAL_CHANNEL) Channel.BUFFERED else capacity, onBufferOverflow).flowOn(context)
}
