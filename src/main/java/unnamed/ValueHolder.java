/*
 * Generic pair: getObject yields a T, and returnObject takes any Object and returns a T.
 */
package unnamed;

public interface ValueHolder<T> {
    T getObject();

    T returnObject(Object value);
}
