package unnamed;

/**
 * The context an HTTP stream runs on.
 */
public interface StreamContext {
}
