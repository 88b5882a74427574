package unnamed

public interface FunctionWithArity<out R> : FunctionBase<R> {
    /**
     * Number of parameters the function accepts.
     */
    public abstract val arity: Int
}
