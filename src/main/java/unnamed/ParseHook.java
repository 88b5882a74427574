package unnamed;

/**
 * Marker of a hook that takes part in parsing JSON.
 */
public interface ParseHook {
}
