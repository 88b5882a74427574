package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.CountDownLatch;

/**
 * Blocking base of a subscriber that keeps one value or error: it requests everything on
 * subscribe and releases waiters on completion (RxJava 2's BlockingBaseSubscriber keeps these
 * fields package-private).
 */
public abstract class SingleValueSubscriber<T> extends CountDownLatch implements FlowableSubscriber<T> {
    public T value;
    public Throwable error;
    public Subscription upstream;

    public SingleValueSubscriber() {
        super(1);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
