package unnamed;

/**
 * Adds no behaviour; every subclass must implement all these operations and pass its capacity to
 * the constructor.
 */
public abstract class ConcurrentDrainQueue<E> extends DrainableQueue<E> {
    public ConcurrentDrainQueue(int capacity) {
        super(capacity);
    }

    @Override
    public abstract int drain(PassingQueue.Consumer consumer);

    @Override
    public abstract int drain(PassingQueue.Consumer consumer, int limit);

    /**
     * Unlike the other drain forms, returns no count; wait and exit govern the loop.
     */
    @Override
    public abstract void drain(PassingQueue.Consumer consumer, PassingQueue.WaitStrategy wait, PassingQueue.ExitCondition exit);

    @Override
    public abstract int fill(PassingQueue.Supplier supplier);

    @Override
    public abstract int fill(PassingQueue.Supplier supplier, int limit);

    /**
     * Same contract shape as the looping drain, returning no count.
     */
    @Override
    public abstract void fill(PassingQueue.Supplier supplier, PassingQueue.WaitStrategy wait, PassingQueue.ExitCondition exit);

    @Override
    public abstract long lvConsumerIndex();

    @Override
    public abstract boolean offer(Object object);

    @Override
    public abstract Object peek();

    @Override
    public abstract Object poll();

    @Override
    public abstract boolean relaxedOffer(Object object);

    @Override
    public abstract Object relaxedPeek();

    @Override
    public abstract Object relaxedPoll();
}
