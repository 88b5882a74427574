/*
 * Single operator that calls a callback with the terminal event before passing it on. Subscribing
 * wraps the downstream observer in DoOnEventObserver, which forwards onSubscribe untouched, calls
 * onEvent with (value, null) on success or (null, error) on error, then signals downstream. A
 * throwing callback turns a success into an error, or joins an existing error into a
 * CompositeException.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;

import io.reactivex.exceptions.CompositeException;

/**
 * Calls an action if the current Single calls onXXX methods.
 */
public final class SingleDoOnEvent<T> extends Single<T> {
    public final SingleSource<T> source;

    /**
     * On each event exactly one of its two arguments is the event itself and the other is null.
     */
    public final BiConsumer<? super T, ? super Throwable> onEvent;

    public SingleDoOnEvent(SingleSource<T> source, BiConsumer<? super T, ? super Throwable> onEvent) {
        this.source = source;
        this.onEvent = onEvent;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnEventObserver(observer));
    }

    public final class DoOnEventObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public DoOnEventObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is passed through as is, so disposing downstream reaches the
            // source directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                // The callback runs before downstream sees the value.
                onEvent.accept(value, null);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A throwing callback replaces the success: downstream gets onError with the
                // callback's exception and never onSuccess.
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            Throwable ex = e;
            try {
                onEvent.accept(null, e);
            } catch (Throwable exc) {
                Exceptions.throwIfFatal(exc);
                // Both throwables are kept, the original error first and the callback's second.
                ex = new CompositeException(e, exc);
            }

            downstream.onError(ex);
        }

    }
}
