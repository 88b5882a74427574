/*
 * Combines ScheduledFuture with Guava's ListenableFuture, so a delayed result can also notify
 * listeners on a chosen executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public interface ScheduledListenableFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {
    @Override
    void addListener(Runnable listener, Executor executor);
}
