package unnamed;

import io.netty.util.concurrent.FastThreadLocal;

/**
 * Wraps a thread's Runnable so the thread's FastThreadLocals are removed once it ends (netty keeps
 * its own FastThreadLocalRunnable package-private).
 */
public final class RunnableWrapper implements Runnable {
    private final Runnable runnable;

    private RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            FastThreadLocal.removeAll();
        }
    }

    public static Runnable wrap(Runnable runnable) {
        return runnable instanceof RunnableWrapper ? runnable : new RunnableWrapper(runnable);
    }
}
