package unnamed;

/**
 * Both callbacks receive the job and its key. Only completion carries a resource.
 */
public interface EngineJobListener {
	void onEngineJobComplete(com.bumptech.glide.load.engine.EngineJob<?> engineJob, Charsets key, com.bumptech.glide.load.engine.EngineResource<?> resource);

	void onEngineJobCancelled(com.bumptech.glide.load.engine.EngineJob<?> engineJob, Charsets key);
}
