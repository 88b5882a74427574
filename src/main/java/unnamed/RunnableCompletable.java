/*
 * Completable that runs a Runnable on the subscribing thread at subscribe time. It completes if
 * the Runnable returns normally and signals its exception as an error otherwise.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class RunnableCompletable extends Completable {
    public final Runnable action;

    public RunnableCompletable(Runnable run) {
        this.action = run;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // The empty disposable lets the observer dispose during the run, which suppresses the
        // terminal event below.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            this.action.run();
        } catch (Throwable exc) {
            // Fatal errors are rethrown here instead of being delivered as onError.
            Exceptions.throwIfFatal(exc);
            if (!disposable.isDisposed()) {
                observer.onError(exc);
            } else {
                // After disposal the observer no longer expects events, so the error goes to the
                // global RxJava handler instead of being lost.
                RxJavaPlugins.onError(exc);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
