package unnamed;

public final class SourceWrapper extends BaseCompletable {
    public final ObservableSource source;

    public SourceWrapper(ObservableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        // The completion observer is handed straight to the source without adapting.
        source.subscribe(observer);
    }
}
