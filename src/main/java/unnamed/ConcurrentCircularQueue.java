/*
 * An abstract base that passes a capacity to CircularArrayQueue and declares every enqueue,
 * dequeue, peek, batch drain/fill and relaxed operation abstract, so each concrete concurrent
 * queue supplies all of them itself.
 */
package unnamed;

public abstract class ConcurrentCircularQueue<E> extends CircularArrayQueue<E> {

    /**
     * Passes the capacity unchanged to CircularArrayQueue; this class adds no check of its own.
     */
    public ConcurrentCircularQueue(int capacity) {
        super(capacity);
    }

    /**
     * Redeclaring these methods abstract forces any concrete subclass to implement each one,
     * whatever the parent defines.
     */
    @Override
    public abstract int drain(Consumer<E> c);

    @Override
    public abstract void drain(Consumer<E> c, ExitCondition exit, WaitStrategy wait);

    @Override
    public abstract int fill(Supplier<E> s);

    @Override
    public abstract void fill(Supplier<E> s, ExitCondition e, WaitStrategy w);

    @Override
    public abstract boolean offer(E e);

    @Override
    public abstract E poll();

    @Override
    public abstract E peek();

    @Override
    public abstract int drain(Consumer<E> c, int limit);

    @Override
    public abstract int fill(Supplier<E> s, int limit);

    @Override
    public abstract boolean relaxedOffer(E e);

    @Override
    public abstract E relaxedPoll();

    @Override
    public abstract E relaxedPeek();

    @Override
    public abstract long lvConsumerIndex();

}
