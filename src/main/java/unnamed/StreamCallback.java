/*
 * Abstract receiver for a stream's response, data and failure. It keeps the stream context and a
 * free attachment slot, and subclasses report completion.
 */
package unnamed;

public abstract class StreamCallback {
    public final StreamContext context;
    public Object attachment;

    // The invoker argument is accepted but not kept.
    public StreamCallback(
            StreamInvoker invoker,
            StreamContext context) {
        this.context = context;
    }

    public abstract void onResponse(StreamResponse response);

    public abstract void onFailure(Throwable failure);

    public abstract void onData(StreamData data);

    public abstract boolean isComplete();
}
