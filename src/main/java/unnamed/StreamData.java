package unnamed;

/**
 * One chunk of an HTTP stream's body.
 */
public interface StreamData {
}
