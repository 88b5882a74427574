/*
 * Factories for ThreadPoolExecutors whose threads come from NamedThreadFactory. Each factory names
 * threads with a prefix from FileDownloadUtils.getThreadPoolName plus its own counter starting at
 * 1, and forces non-daemon, normal-priority threads. The fixed-size pools use a
 * LinkedBlockingQueue and let even core threads expire after 15 seconds idle; newFixedThreadPool
 * builds an unbounded pool over a SynchronousQueue.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools
{
    public static ThreadPoolExecutor newDefaultThreadPool(int poolSize, String poolName)
    {
        return newDefaultThreadPool(poolSize, new LinkedBlockingQueue<>(), poolName);
    }

    public static ThreadPoolExecutor newFixedThreadPool(String poolName)
    {
        // With core 0, no thread cap and a SynchronousQueue, each task starts a new thread unless
        // one is idle, and idle threads die after 15 seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                15L, TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                new NamedThreadFactory(poolName));
    }

    public static ThreadPoolExecutor newDefaultThreadPool(int poolSize, LinkedBlockingQueue<Runnable> workQueue, String
            poolName)
    {
        // Core equals max, so at most poolSize threads run and extra tasks wait in the queue; a
        // poolSize of 0 or less makes this constructor throw IllegalArgumentException.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 15, TimeUnit.SECONDS, workQueue,
                new NamedThreadFactory(poolName));
        // Lets even core threads expire, so an idle pool holds no threads after 15 seconds.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static class NamedThreadFactory implements ThreadFactory
    {

        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public final ThreadGroup group;

        public final String namePrefix;

        public NamedThreadFactory(String prefix)
        {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = FileDownloadUtils.getThreadPoolName(prefix);
        }

        @Override
        public Thread newThread(Runnable r)
        {
            // Stack size 0 requests no particular size; threads are named prefix + 1, prefix + 2
            // and so on.
            Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // A new thread inherits daemon status and priority from its creator, so both are reset
            // here.
            if (thread.isDaemon())
                thread.setDaemon(false);
            if (thread.getPriority() != Thread.NORM_PRIORITY)
                thread.setPriority(Thread.NORM_PRIORITY);
            return thread;

        }
    }

}
