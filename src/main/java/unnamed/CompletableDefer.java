/*
 * Builds a fresh Completable for each subscriber: every subscription calls the supplier again and
 * subscribes the observer to the source it returns, so no source exists until someone subscribes.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * Defers the creation of the actual Completable an incoming CompletableObserver
 * subscribes to.
 */
public final class CompletableDefer extends Completable {

  public final Callable<? extends CompletableSource> completableSupplier;

  public CompletableDefer(Callable<? extends  CompletableSource> completableSupplier) {
    this.completableSupplier = completableSupplier;
  }

  @Override public void subscribeActual(CompletableObserver s) {
    CompletableSource c;

    try {
      // A null result becomes a NullPointerException, which the catch below handles like any other
      // supplier failure.
      c = ObjectHelper.requireNonNull(completableSupplier.call(), "The completableSupplier returned a null CompletableSource");
    } catch (Throwable e) {
      // Fatal errors are rethrown; others reach the observer as onSubscribe with an empty
      // disposable followed by onError.
      Exceptions.throwIfFatal(e);
      EmptyDisposable.error(e, s);
      return;
    }

    c.subscribe(s);
  }
}
