/*
 * Declares a fixed-capacity queue on top of DrainableQueue and leaves every queue operation
 * abstract for subclasses: bulk drain and fill, offer, poll and peek with their relaxed forms, and
 * the consumer index read. It adds no state or behaviour of its own and only narrows the inherited
 * signatures to the MessagePassingQueue callback types.
 */
package unnamed;

import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;

public abstract class ConcurrentDrainQueue<E> extends DrainableQueue<E> {
    /**
     * The capacity goes straight to the base class unchanged.
     */
    public ConcurrentDrainQueue(int capacity) {
        super(capacity);
    }

    @Override
    public abstract int drain(MessagePassingQueue.Consumer consumer);

    @Override
    public abstract int drain(MessagePassingQueue.Consumer consumer, int limit);

    /**
     * The wait-and-exit overloads of drain and fill loop until the exit condition says stop and
     * use the wait strategy when no progress is made, as MessagePassingQueue defines.
     */
    @Override
    public abstract void drain(MessagePassingQueue.Consumer consumer, MessagePassingQueue.WaitStrategy wait, MessagePassingQueue.ExitCondition exit);

    @Override
    public abstract int fill(MessagePassingQueue.Supplier supplier);

    @Override
    public abstract int fill(MessagePassingQueue.Supplier supplier, int limit);

    @Override
    public abstract void fill(MessagePassingQueue.Supplier supplier, MessagePassingQueue.WaitStrategy wait, MessagePassingQueue.ExitCondition exit);

    @Override
    public abstract long lvConsumerIndex();

    @Override
    public abstract boolean offer(Object object);

    @Override
    public abstract Object peek();

    @Override
    public abstract Object poll();

    /**
     * Relaxed forms may report failure or empty even when a strict call would succeed.
     */
    @Override
    public abstract boolean relaxedOffer(Object object);

    @Override
    public abstract Object relaxedPeek();

    @Override
    public abstract Object relaxedPoll();
}
