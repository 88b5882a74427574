package unnamed

/** A lazy initializer: invoke() builds the value (its type narrowed by each implementation). */
interface ICallable : () -> Any?
