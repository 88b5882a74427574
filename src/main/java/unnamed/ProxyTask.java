package unnamed;

/**
 * Marker of a task that a proxy runs to produce its target.
 */
public interface ProxyTask {
}
