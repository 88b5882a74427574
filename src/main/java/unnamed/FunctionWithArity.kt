/*
 * Adds an arity count to Kotlin's Function interface.
 */
package unnamed

public interface FunctionWithArity<out R> : Function<R> {
    public abstract val arity: Int
}
