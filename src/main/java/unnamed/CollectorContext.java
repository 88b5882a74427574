package unnamed;

/**
 * The context a collector reports to.
 */
public interface CollectorContext {
}
