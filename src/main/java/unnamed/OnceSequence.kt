/*
 * Wraps a sequence so that only its first iterator() call succeeds; later calls throw
 * IllegalStateException, even across threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")

        return sequence.iterator()
    }
}
