/*
 * Declares hooks for tracking tasks, registering time-loop threads, parking and unparking threads,
 * reading clocks and wrapping tasks.
 */
package unnamed

public interface TimeTracker {

    public fun trackTask()

    public fun unTrackTask()

    public fun registerTimeLoopThread()

    public fun unregisterTimeLoopThread()

    public fun parkNanos(blocker: Any?, deadline: Long)

    public fun unpark(thread: Thread?)

    public fun nanoTime(): Long

    public fun currentTimeMillis(): Long

    public fun wrapTask(block: Runnable): Runnable
}
