package unnamed

import kotlin.random.Random

/**
 * A Random over a platform java.util.Random given by [impl].
 */
internal abstract class RandomBase : Random() {
    abstract val impl: java.util.Random

    // The upper bitCount bits of a random Int; 0 for bitCount 0.
    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount).toLong().shr(31).toInt()

    override fun nextInt(): Int = impl.nextInt()

    override fun nextLong(): Long = impl.nextLong()
}
