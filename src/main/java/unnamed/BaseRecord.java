package unnamed;

/**
 * Base of the plain records exchanged with a chain node.
 */
public abstract class BaseRecord {
}
