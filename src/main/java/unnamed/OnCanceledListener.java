package unnamed;

/**
 * Listener notified on cancellation.
 */
public interface OnCanceledListener {
    /**
     * Called when the operation is canceled.
     */
    void onCanceled();
}
