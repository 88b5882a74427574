package unnamed;

import io.reactivex.Flowable;

/**
 * Base of the operators that wrap one upstream Flowable (RxJava 2 keeps its own
 * AbstractFlowableWithUpstream package-private).
 */
public abstract class AbstractFlowableWithUpstream<T, R> extends Flowable<R> {
    protected final Flowable<T> source;

    public AbstractFlowableWithUpstream(Flowable<T> source) {
        this.source = source;
    }
}
