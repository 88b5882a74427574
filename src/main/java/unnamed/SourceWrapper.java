/*
 * Completable that passes each subscriber straight to a wrapped CompletableSource, adding no
 * operators, so that source can be used as a Completable.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class SourceWrapper extends Completable {
    public final CompletableSource source;

    public SourceWrapper(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
