/*
 * Thread subclass with its own slot for an InternalThreadLocalMap, read and set through
 * threadLocalMap and setThreadLocalMap. Constructors that take a Runnable pass it through
 * RunnableWrapper.wrap and set cleanupFastThreadLocals to true; the others set it to false. The
 * static willCleanupFastThreadLocals lets callers query any Thread.
 */
package unnamed;

import io.netty.util.internal.InternalThreadLocalMap;

public class FastThreadLocalThread extends Thread {
    public final boolean cleanupFastThreadLocals;

    /**
     * Starts as null, and nothing here creates the map, so callers of threadLocalMap must handle
     * null until setThreadLocalMap runs.
     */
    public InternalThreadLocalMap threadLocals;

    public FastThreadLocalThread() {
        cleanupFastThreadLocals = false;
    }

    public FastThreadLocalThread(Runnable target) {
        super(RunnableWrapper.wrap(target));
        cleanupFastThreadLocals = true;
    }

    public FastThreadLocalThread(ThreadGroup group, Runnable target) {
        super(group, RunnableWrapper.wrap(target));
        cleanupFastThreadLocals = true;
    }

    public FastThreadLocalThread(String name) {
        super(name);
        cleanupFastThreadLocals = false;
    }

    public FastThreadLocalThread(ThreadGroup group, String name) {
        super(group, name);
        cleanupFastThreadLocals = false;
    }

    public FastThreadLocalThread(Runnable target, String name) {
        super(RunnableWrapper.wrap(target), name);
        cleanupFastThreadLocals = true;
    }

    public FastThreadLocalThread(ThreadGroup group, Runnable target, String name) {
        super(group, RunnableWrapper.wrap(target), name);
        cleanupFastThreadLocals = true;
    }

    public FastThreadLocalThread(ThreadGroup group, Runnable target, String name,
                                 long stackSize) {
        super(group, RunnableWrapper.wrap(target), name, stackSize);
        cleanupFastThreadLocals = true;
    }

    public final InternalThreadLocalMap threadLocalMap() {
        return threadLocals;
    }

    public final void setThreadLocalMap(InternalThreadLocalMap threadLocals) {
        this.threadLocals = threadLocals;
    }

    public boolean willCleanupFastThreadLocals() {
        return cleanupFastThreadLocals;
    }

    /**
     * Any other Thread type, and null, yields false because instanceof fails.
     */
    public static boolean willCleanupFastThreadLocals(Thread thread) {
        return thread instanceof FastThreadLocalThread &&
                ((FastThreadLocalThread) thread).willCleanupFastThreadLocals();
    }
}
