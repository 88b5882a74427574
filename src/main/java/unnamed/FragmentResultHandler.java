package unnamed;

import android.os.Bundle;

/**
 * Callback interface for consuming the fragment result.
 */
public interface FragmentResultHandler {
    /**
     * Called when the fragment result is delivered.
     *
     * @param requestKey The key the result was sent with.
     * @param result The result provided by the fragment.
     */
    void onFragmentResult(String requestKey, Bundle result);
}
