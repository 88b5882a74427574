/*
 * Single that calls its supplier again for every subscription and subscribes the observer to the
 * Single it returns, so each subscriber gets its own source.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SingleDefer<T> extends Single<T> {

    public final Callable<? extends SingleSource<? extends T>> singleSupplier;

    public SingleDefer(Callable<? extends SingleSource<? extends T>> singleSupplier) {
        this.singleSupplier = singleSupplier;
    }


    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        SingleSource<? extends T> next;

        try {
            // A null from the supplier becomes a NullPointerException here and is reported like
            // any thrown error.
            next = ObjectHelper.requireNonNull(singleSupplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // The observer gets onSubscribe with an empty disposable, then onError, so the usual
            // call order holds.
            EmptyDisposable.error(e, observer);
            return;
        }

        //执行指定操作
        next.subscribe(observer);
    }
}
