package unnamed;

/**
 * Where a collector's values go.
 */
public interface Downstream {
}
