/*
 * Single that subscribes to every source and relays only the first terminal signal, success or
 * error, then disposes the rest. Sources come from the array when it is non-null; otherwise they
 * are copied from the iterable into a growing array. All inner observers share one
 * CompositeDisposable, which downstream also receives, and one AtomicBoolean. The observer that
 * flips the flag from false to true sends the only signal that reaches downstream, and later
 * errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AmbIterable<T> extends Single<T> {

    public final SingleSource<? extends T>[] sources;

    public final Iterable<? extends SingleSource<? extends T>> sourcesIterable;

    public AmbIterable(SingleSource<? extends T>[] sources, Iterable<? extends SingleSource<? extends T>> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> s) {
        SingleSource<? extends T>[] sources = this.sources;
        int n;
        if (sources == null) {
            sources = new SingleSource[8];
            try {
                n = 0;
                Iterator<? extends SingleSource<? extends T>> iterator = sourcesIterable.iterator();
                while (iterator.hasNext()) {
                    SingleSource<? extends T> source = iterator.next();
                    if (source == null) {
                        // A null element fails the whole Single before any source is subscribed;
                        // EmptyDisposable.error gives downstream an onSubscribe and then the
                        // error.
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), s);
                        return;
                    }
                    // When the array is full, n is at least 8, so n >> 2 adds at least 2 slots: 8
                    // becomes 10, then 12, then 15.
                    if (n == sources.length) {
                        // grow the array by a quarter
                        SingleSource<? extends T>[] b = new SingleSource[n + (n >> 2)];
                        System.arraycopy(sources, 0, b, 0, n);
                        sources = b;
                    }
                    sources[n++] = source;
                }
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other failure from the iterator reaches
                // downstream as onError.
                Exceptions.throwIfFatal(e);
                EmptyDisposable.error(e, s);
                return;
            }
        } else {
            n = sources.length;
        }

        final AtomicBoolean winner = new AtomicBoolean();
        final CompositeDisposable set = new CompositeDisposable();

        // Downstream gets the set before any source is subscribed. A dispose from downstream, or a
        // synchronous win, therefore stops the loop at the isDisposed check.
        s.onSubscribe(set);

        // With n of 0 nothing is subscribed, so downstream gets onSubscribe and never a terminal
        // signal.
        for (int i = 0; i < n; i++) {
            SingleSource<? extends T> s1 = sources[i];

            if (set.isDisposed()) {
                return;
            }

            // A null array element disposes the sources already subscribed; the error goes
            // downstream unless one of them has already won synchronously.
            if (s1 == null) {
                set.dispose();
                NullPointerException e = new NullPointerException("One of the sources is null");
                if (winner.compareAndSet(false, true)) {
                    s.onError(e);
                } else {
                    RxJavaPlugins.onError(e);
                }
                return;
            }

            s1.subscribe(new AmbInnerObserver<T>(s, set, winner));
        }
    }

    public static final class AmbInnerObserver<T> implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;
        public final CompositeDisposable disposables;
        public final AtomicBoolean winner;

        public Disposable upstream;

        public AmbInnerObserver(SingleObserver<? super T> s, CompositeDisposable set, AtomicBoolean winner) {
            this.downstream = s;
            this.disposables = set;
            this.winner = winner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            disposables.add(d);
        }

        @Override
        public void onSuccess(T value) {
            if (winner.compareAndSet(false, true)) {
                // delete removes the winner's own Disposable without disposing it, so dispose
                // below cancels only the losing sources.
                disposables.delete(upstream);
                disposables.dispose();
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors from losing sources go to RxJavaPlugins, while late successes are dropped
            // silently.
            if (winner.compareAndSet(false, true)) {
                disposables.delete(upstream);
                disposables.dispose();
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }
    }
}
