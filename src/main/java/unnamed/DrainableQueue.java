/*
 * Holds the index mask for a circular-array queue whose size is rounded up to a power of two.
 */
package unnamed;

import io.netty.util.internal.shaded.org.jctools.queues.IndexedQueueSizeUtil;
import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;
import io.netty.util.internal.shaded.org.jctools.util.Pow2;

/**
 * Base of a bounded circular-array queue of untyped elements.
 */
@SuppressWarnings("rawtypes")
public abstract class DrainableQueue<E> implements MessagePassingQueue, IndexedQueueSizeUtil.IndexedQueue {
    public final long mask;

    public DrainableQueue(int capacity) {
        // For example, a capacity of 10 rounds up to 16, giving a mask of 15, so an index ANDed
        // with the mask wraps within 0 to 15. A capacity of 16 stays 16.
        this.mask = Pow2.roundToPowerOfTwo(capacity) - 1;
    }
}
