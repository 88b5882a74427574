package unnamed;

import java.util.Objects;
import java.util.function.Function;

/**
 * Represents the result of an action that may, or may not, have occurred yet.
 * <p>
 * The result of an asynchronous action can be in three states:
 * <ul>
 *   <li>The action was not yet finished.</li>
 *   <li>The action finished with success, and a result is available.</li>
 *   <li>The action finished with failure, and a cause for the failure is available.</li>
 * </ul>
 * </p>
 */
public interface sf<T> {
    Throwable cause();

    boolean failed();

    T result();

    boolean succeeded();

    default <V> sf<V> mapEmpty() {
        // The cast selects the value overload, so success yields a null result and failure passes
        // through unchanged.
        return map((V) null);
    }

    default <U> sf<U> map(Function<T, U> function) {
        Objects.requireNonNull(function);
        return new sf<U>() {
            @Override
            public Throwable cause() {
                return sf.this.cause();
            }

            @Override
            public boolean failed() {
                return sf.this.failed();
            }

            // The function runs on every result() call without caching. Results stay null while
            // the source is pending or failed.
            @Override
            public U result() {
                if (succeeded()) {
                    return function.apply(sf.this.result());
                }
                return null;
            }

            @Override
            public boolean succeeded() {
                return sf.this.succeeded();
            }
        };
    }

    default sf<T> otherwiseEmpty() {
        // Turns any failure into a success with a null result.
        return otherwise(error -> null);
    }

    default sf<T> otherwise(Function<Throwable, T> function) {
        Objects.requireNonNull(function);
        // The returned view never reports failure. It counts as succeeded once the source has
        // finished either way.
        return new sf<T>() {
            @Override
            public Throwable cause() {
                return null;
            }

            @Override
            public boolean failed() {
                return false;
            }

            @Override
            public T result() {
                if (sf.this.succeeded()) {
                    return sf.this.result();
                }
                if (sf.this.failed()) {
                    // The function gets the source's cause, and its return becomes the result. It
                    // is reapplied on each call.
                    return function.apply(sf.this.cause());
                }
                // The source is still pending.
                return null;
            }

            @Override
            public boolean succeeded() {
                return sf.this.succeeded() || sf.this.failed();
            }
        };
    }

    default <V> sf<V> map(V value) {
        return map(ignored -> value);
    }

    default sf<T> otherwise(T value) {
        return otherwise(error -> value);
    }
}
