package unnamed;

import io.netty.util.internal.shaded.org.jctools.util.Pow2;

/**
 * Base of a chunked queue bounded by a maximum capacity: length is twice the capacity rounded up
 * to a power of two.
 */
public abstract class BoundedQueue<E> {
    public final int initialCapacity;
    public final long length;

    public BoundedQueue(int initialCapacity, int maxCapacity) {
        this.initialCapacity = initialCapacity;
        this.length = (long) Pow2.roundToPowerOfTwo(maxCapacity) << 1;
    }

    public abstract int capacity();

    public abstract long distance(long producerIndex, long consumerIndex);

    public abstract int fillArray(E[] buffer);

    public abstract long adjustIndex(long producerIndex);
}
