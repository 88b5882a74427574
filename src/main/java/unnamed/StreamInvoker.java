package unnamed;

/**
 * The party that opens an HTTP stream.
 */
public interface StreamInvoker {
}
