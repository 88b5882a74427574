package unnamed;

public final class RunnableCompletable extends BaseCompletable {
    public final Runnable action;

    public RunnableCompletable(Runnable run) {
        this.action = run;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        // If the observer disposes while the action runs, completion is not delivered.
        Disposable disposable = EmptyDisposables.empty();
        observer.onSubscribe(disposable);
        try {
            this.action.run();
        } catch (Throwable exc) {
            // Fatal errors are rethrown, not reported.
            Exceptions.throwIfFatal(exc);
            if (!disposable.isDisposed()) {
                observer.onError(exc);
            } else {
                // An error after disposal goes to the global handler so it isn't lost.
                RxJavaPlugins.onError(exc);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
