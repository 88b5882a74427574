/*
 * Single-method interface that maps a K value to a V result.
 */
package unnamed;

public interface Function2<K, V> {
    V apply(K v);
}
