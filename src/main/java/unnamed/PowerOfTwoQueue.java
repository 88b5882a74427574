/*
 * Bounded queue built from chunk arrays, created from a chunk size and a capacity. It reports
 * capacity() as half of the base's length, computes distance() as length minus the gap between the
 * producer and consumer indices, and leaves producer indices unadjusted.
 */
package unnamed;

import io.netty.util.internal.shaded.org.jctools.queues.LinkedArrayQueueUtil;
import io.netty.util.internal.shaded.org.jctools.util.Pow2;

public class PowerOfTwoQueue<E> extends BoundedQueue<E> {
    // Initial chunk size is an eighth of the capacity, rounded to a power of two and kept within [2, 1024].
    public PowerOfTwoQueue(int capacity) {
        // Capacity 100 gives 100/8 = 12, rounded up to 16; capacity 8 gives 1, raised to 2;
        // capacity 100000 gives 12500, rounded up to 16384, then capped at 1024.
        super(Math.max(2, Math.min(1024, Pow2.roundToPowerOfTwo(capacity / 8))), capacity);
    }

    @Override
    public int capacity() {
        // A length of 2048 reports a capacity of 1024.
        return (int)(this.length / 2L);
    }

    @Override
    public long distance(long producerIndex, long consumerIndex) {
        return this.length - (producerIndex - consumerIndex);
    }

    @Override
    public int fillArray(E[] buffer) {
        // Returns the array's length as reported by LinkedArrayQueueUtil and leaves the array
        // unchanged.
        return LinkedArrayQueueUtil.length(buffer);
    }

    public PowerOfTwoQueue(int bufferSize, int capacity) {
        super(bufferSize, capacity);
    }

    @Override
    public long adjustIndex(long producerIndex) {
        return producerIndex;
    }
}
