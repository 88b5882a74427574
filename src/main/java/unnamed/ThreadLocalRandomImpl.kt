/*
 * Backs RandomBase with the calling thread's ThreadLocalRandom, fetching current() on every call
 * so each thread uses its own generator.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomImpl() : RandomBase() {
    override val impl: Random
        get() {
            return ThreadLocalRandom.current()
        }

    override fun nextDouble(until: kotlin.Double): kotlin.Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * until is exclusive; ThreadLocalRandom throws IllegalArgumentException unless from is below
     * until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
