package unnamed;

/**
 * BaseCompletable-能提升对象源
 * */
public final class LiftingSource extends BaseCompletable {

    //======================== 变量 ========================
    // 数据源
    public final ObservableSource source;
    // 操作
    public final io.reactivex.b operator;

    /**
     * 构造函数
     *
     * @param source - 数据源
     * @param operator - 操作
     * */
    public LiftingSource(ObservableSource source, io.reactivex.b operator) {
        this.source = source;
        this.operator = operator;
    }


    @Override
    public void subscribeActual(CompletionObserver observer) {
        try {
            //操作完毕后
            CompletionObserver lifted = operator.apply(observer);
            //调用此操作
            source.subscribe(lifted);
        } catch (NullPointerException e) {
            // A NullPointerException is rethrown as is to the subscribing caller.
            throw e;
        } catch (Throwable e) {
            // Other errors: fatal ones are rethrown. The rest go to the global error handler and
            // are not signalled to the observer here.
            Exceptions.throwIfFatal(e);
            ErrorHandlerPlugins.onError(e);
        }
    }
}
