/*
 * Completable that puts an operator between a subscriber and an upstream source. On subscribe the
 * operator wraps the downstream observer and the source is subscribed with that wrapper, so every
 * event reaches the observer through the operator.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOperator;
import io.reactivex.CompletableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Completable-能提升对象源
 * */
public final class LiftingSource extends Completable {

    //======================== 变量 ========================
    // 数据源
    public final CompletableSource source;
    // 操作
    public final CompletableOperator operator;

    /**
     * 构造函数
     *
     * @param source - 数据源
     * @param operator - 操作
     * */
    public LiftingSource(CompletableSource source, CompletableOperator operator) {
        this.source = source;
        this.operator = operator;
    }


    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            //操作完毕后
            CompletableObserver lifted = operator.apply(observer);
            //调用此操作
            source.subscribe(lifted);
        } catch (NullPointerException e) {
            // NullPointerException from apply or subscribe, such as the operator returning null,
            // is rethrown unchanged.
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown; other errors go to the global RxJavaPlugins handler and
            // never reach the observer.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }
}
