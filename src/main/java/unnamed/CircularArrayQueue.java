package unnamed;

import io.netty.util.internal.shaded.org.jctools.queues.IndexedQueueSizeUtil;
import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;
import io.netty.util.internal.shaded.org.jctools.util.Pow2;

/**
 * Base of a bounded circular-array queue; its looping drain and fill take the exit condition
 * before the wait strategy.
 */
public abstract class CircularArrayQueue<E> implements MessagePassingQueue<E>, IndexedQueueSizeUtil.IndexedQueue {
    public final long mask;

    public CircularArrayQueue(int capacity) {
        this.mask = Pow2.roundToPowerOfTwo(capacity) - 1;
    }

    public abstract void drain(Consumer<E> c, ExitCondition exit, WaitStrategy wait);

    public abstract void fill(Supplier<E> s, ExitCondition exit, WaitStrategy wait);
}
