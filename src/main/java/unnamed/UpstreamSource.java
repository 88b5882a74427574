package unnamed;

/**
 * Where a collector's values come from.
 */
public interface UpstreamSource {
}
