/*
 * Captures a single result: onNext stores the value without releasing waiters, while onError
 * discards any value, records the throwable and counts down.
 */
package unnamed;

public final class FutureValueSubscriber<T> extends SingleValueSubscriber<T> {
    @Override
    public void onError(Throwable throwable) {
        this.value = null;
        this.error = throwable;
        this.countDown();
    }

    @Override
    public void onNext(T t) {
        // No countdown happens here, and a later onNext overwrites this value.
        this.value = t;
    }
}
