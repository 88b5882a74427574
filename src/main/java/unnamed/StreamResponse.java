package unnamed;

/**
 * The response head an HTTP stream delivers.
 */
public interface StreamResponse {
}
