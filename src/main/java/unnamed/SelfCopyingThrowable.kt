/*
 * Lets a Throwable subtype produce a copy of itself.
 */
package unnamed

public interface SelfCopyingThrowable<T> where T : Throwable, T : SelfCopyingThrowable<T> {
    public abstract fun createCopy(): T
}
