/*
 * Callback for the end of an EngineJob, either completed with its Key and EngineResource or
 * cancelled.
 */
package unnamed;

import com.bumptech.glide.load.Key;

public interface EngineJobListener {
	void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> resource);

	void onEngineJobCancelled(EngineJob<?> engineJob, Key key);
}
