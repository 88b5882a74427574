/*
 * Drops leading source items while the predicate holds, then relays the first failing item and
 * everything after it unchanged. subscribeActual wraps each downstream subscriber in a
 * SkipWhileSubscriber. That subscriber sits between upstream and downstream as both subscriber and
 * subscription, passing requests, cancellation, errors and completion straight through.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class FlowableSkipWhile<T> extends AbstractFlowableWithUpstream<T, T> {
  public final Predicate<? super T> predicate;

  public FlowableSkipWhile(Flowable<T> source,
                        Predicate<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override
  public void subscribeActual(Subscriber<? super T> subscriber) {
    source.subscribe(new SkipWhileSubscriber<T>(subscriber, predicate));
  }

  public static final class SkipWhileSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public final Predicate<? super T> predicate;

    public Subscription upstream;

    // set once the predicate has failed; from then on every item is passed on
    public boolean done;

    public SkipWhileSubscriber(Subscriber<? super T> actual, Predicate<? super T> predicate) {
      this.downstream = actual;
      this.predicate = predicate;
    }

    @Override
    public void onSubscribe(Subscription s) {
      // validate lets a subscription through only while upstream is still unset, so
      // downstream.onSubscribe runs once.
      if (SubscriptionHelper.validate(this.upstream, s)) {
        this.upstream = s;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T t) {
      if (!done) {
        boolean b;

        try {
          b = predicate.test(t);
        } catch (Throwable e) {
          // Fatal errors are rethrown; otherwise upstream is cancelled before onError, so no item
          // follows the terminal signal.
          Exceptions.throwIfFatal(e);
          upstream.cancel();
          downstream.onError(e);
          return;
        }
        if (b) {
          // A skipped item used one unit of downstream demand without delivering anything, so one
          // more is requested. For example, request(3) with two skipped items ends with 5
          // requested upstream and 3 delivered.
          upstream.request(1L);
        } else {
          done = true;
          downstream.onNext(t);
        }
      } else {
        downstream.onNext(t);
      }
    }

    @Override
    public void onError(Throwable t) {
      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }

    @Override
    public void request(long n) {
      upstream.request(n);
    }

    @Override
    public void cancel() {
      upstream.cancel();
    }
  }
}
