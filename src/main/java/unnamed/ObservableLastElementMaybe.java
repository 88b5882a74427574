/*
 * Adapts an observable source into a Maybe that emits only the source's last item. Each subscriber
 * gets its own LastElementObserver, which overwrites the stored value on every onNext. On
 * completion it signals success with that value, or plain completion if nothing arrived. Errors
 * pass straight through and drop the stored value.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableLastElementMaybe<T> extends Maybe<T> {

	public final ObservableSource<T> source;

	public ObservableLastElementMaybe(ObservableSource<T> source) {
		this.source = source;
	}

	@Override
	public void subscribeActual(MaybeObserver<? super T> observer) {
		source.subscribe(new LastElementObserver<T>(observer));
	}

	public static final class LastElementObserver<T> implements Observer<T>, Disposable {

		public final MaybeObserver<? super T> downstream;

		public Disposable upstream;

		public T lastValue;

		public LastElementObserver(MaybeObserver<? super T> downstream) {
			this.downstream = downstream;
		}

		@Override
		public void dispose() {
			upstream.dispose();
			upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public boolean isDisposed() {
			return upstream == DisposableHelper.DISPOSED;
		}

		@Override
		public void onSubscribe(Disposable upstream) {
			// The upstream is accepted only while none is set yet, so a repeated onSubscribe never
			// replaces the first subscription.
			if (DisposableHelper.validate(this.upstream, upstream)) {
				this.upstream = upstream;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onComplete() {
			// Marking the upstream as DISPOSED makes isDisposed report true once the source has
			// terminated.
			upstream = DisposableHelper.DISPOSED;
			final T c = lastValue;
			if (c != null) {
				// The field is cleared before emitting so the observer stops holding the value
				// after handing it downstream.
				lastValue = null;
				downstream.onSuccess(c);
			} else {
				downstream.onComplete();
			}
		}

		@Override
		public void onError(Throwable t) {
			upstream = DisposableHelper.DISPOSED;
			lastValue = null;
			downstream.onError(t);
		}

		@Override
		public void onNext(T value) {
			// For items a then b followed by completion, only b is kept and delivered through
			// onSuccess.
			lastValue = value;
		}
	}
}
