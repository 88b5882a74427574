/*
 * Declares an emitter for a backpressured source: the three Emitter signals plus queries for
 * outstanding demand and cancellation, serialization, resource hooks and tryOnError.
 */
package unnamed;

import io.reactivex.Emitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface FlowableEmitter<T> extends Emitter<T> {
  @Override
  void onNext(T value);

  @Override
  void onError(Throwable error);

  @Override
  void onComplete();

  long requested();

  boolean isCancelled();

  FlowableEmitter<T> serialize();

  void setDisposable(Disposable d);

  void setCancellable(Cancellable c);

  boolean tryOnError(Throwable t);
}
