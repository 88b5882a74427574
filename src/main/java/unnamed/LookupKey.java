package unnamed;

/**
 * A key looked up by type.
 *
 * @param <T> the type of the value the key looks up.
 */
public interface LookupKey<T> {
}
