/*
 * Wraps a source so that values and completion reach the observer only after a fixed delay, and
 * errors after that delay when delayError is set. Each subscription gets its own scheduler worker
 * and a DelayObserver. Each event is turned into a task on that worker. The terminal tasks dispose
 * the worker, and disposing it drops any task still waiting.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

/**
 * Re-emits the source's events after a fixed delay on a scheduler worker.
 */
public final class ObservableDelay<T> extends UpstreamObservable<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;

    public ObservableDelay(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // With delayError false, the observer is wrapped in SerializedObserver, so calls that
        // reach it are serialized; with true, it is used as given.
        Observer observer = this.delayError ? t : new SerializedObserver<>(t);
        // One worker per subscriber; disposing it is how the delayed delivery ends.
        Scheduler.Worker w = this.scheduler.createWorker();
        this.source.subscribe(new DelayObserver<>(observer, this.delay, this.unit, w, this.delayError));
    }

    public static final class DelayObserver<T> implements Observer<T>, Disposable {

        public final boolean delayError;
        public final Observer<? super T> downstream;

        public final long delay;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public Disposable upstream;

        public DelayObserver(Observer<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe once upstream is set, disposing the new
            // Disposable instead.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Hands itself downstream so a downstream dispose cancels both upstream and
                // worker.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T t) {
            // One task per value. With a delay of 2 seconds, values sent at t=0 and t=1 reach
            // downstream at t=2 and t=3.
            this.worker.schedule(new OnNextTask(t), this.delay, this.unit);
        }

        // Errors are delivered immediately unless delayError is set.
        @Override
        public void onError(final Throwable t) {
            // Example with a delay of 5 seconds and delayError false: a value at t=0 then an error
            // at t=1 deliver the error at t=1. Its task then disposes the worker, so the value is
            // never delivered.
            this.worker.schedule(new OnErrorTask(t), this.delayError ? this.delay : 0, this.unit);
        }

        @Override
        public void onComplete() {
            this.worker.schedule(new OnCompleteTask(), this.delay, this.unit);
        }

        @Override
        public boolean isDisposed() {
            // Disposal is tracked through the worker alone, so this turns true after dispose or
            // once a terminal task has run.
            return this.worker.isDisposed();
        }

        @Override
        public void dispose() {
            // Upstream is stopped first so no new events arrive, then the worker drops pending
            // tasks.
            this.upstream.dispose();
            this.worker.dispose();
        }

        public final class OnNextTask implements Runnable {
            public final T value;

            public OnNextTask(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                DelayObserver.this.downstream.onNext(this.value);
            }
        }

        public final class OnErrorTask implements Runnable {
            public final Throwable error;

            public OnErrorTask(Throwable value) {
                this.error = value;
            }

            @Override
            public void run() {
                try {
                    DelayObserver.this.downstream.onError(this.error);
                } finally {
                    // finally releases the worker even if the downstream onError throws.
                    DelayObserver.this.worker.dispose();
                }
            }
        }

        public final class OnCompleteTask implements Runnable {
            @Override
            public void run() {
                try {
                    DelayObserver.this.downstream.onComplete();
                } finally {
                    // As with errors, the worker is released even when onComplete throws.
                    DelayObserver.this.worker.dispose();
                }
            }

        }
    }
}
