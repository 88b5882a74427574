/*
 * Observable operator that emits the upstream item at a zero-based position, then completes and
 * disposes upstream. If upstream completes first, it emits defaultValue when that is non-null. It
 * fails with NoSuchElementException when the default is null and errorOnEmpty is set, and
 * otherwise just completes. Each subscription gets its own observer, which counts items and uses
 * done to ignore every event after its own terminal signal.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class ElementAtOrDefault<T> extends UpstreamObservable<T, T> {
    public final long index;
    public final T defaultValue;
    public final boolean errorOnEmpty;

    public ElementAtOrDefault(ObservableSource<T> source, long index, T defaultValue, boolean errorOnEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorOnEmpty = errorOnEmpty;
    }

    @Override
    public void subscribeActual(Observer<? super T> downstream) {
        source.subscribe(new ElementAtOrDefaultObserver<T>(downstream, index, defaultValue, errorOnEmpty));
    }

    public static final class ElementAtOrDefaultObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long index;
        public final T defaultValue;
        public final boolean errorOnEmpty;

        public Disposable upstream;

        public long count;

        public boolean done;

        public ElementAtOrDefaultObserver(Observer<? super T> actual, long index, T defaultValue, boolean errorOnEmpty) {
            this.downstream = actual;
            this.index = index;
            this.defaultValue = defaultValue;
            this.errorOnEmpty = errorOnEmpty;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate keeps the first upstream and refuses any later one, so downstream is
            // subscribed only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long c = count;
            // count holds how many items were skipped. With index 2 and items a, b, c, count goes
            // 0 then 1, and c is emitted.
            if (c == index) {
                done = true;
                // Disposing first stops further items, and done drops any that still arrive.
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                T v = defaultValue;
                // With a null default and errorOnEmpty false, only onComplete is sent, so
                // downstream sees an empty stream.
                if (v == null && errorOnEmpty) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    if (v != null) {
                        downstream.onNext(v);
                    }
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
