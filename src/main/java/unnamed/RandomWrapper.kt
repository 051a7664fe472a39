/*
 * Adapts an AbstractRandom to the java.util.Random API, so code that needs a Random draws every
 * value from impl. Each override forwards to the matching impl call, with next(bits) mapped to
 * nextBits.
 */
package unnamed

import java.util.Random

class RandomWrapper(
    val impl: AbstractRandom
) : Random() {
    override fun nextInt(): Int = impl.nextInt()
    override fun nextInt(bound: Int): Int = impl.nextInt(bound)

    override fun next(bits: Int): Int = impl.nextBits(bits)

    override fun nextBoolean(): Boolean = impl.nextBoolean()
    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble(): Double= impl.nextDouble()
    override fun nextFloat(): Float = impl.nextFloat()
    override fun nextLong(): Long = impl.nextLong()

    /**
     * Only the first call is accepted; any later call throws.
     */
    override fun setSeed(seed: Long) {
        if (seedSet) throw UnsupportedOperationException("Setting seed is not supported.")
        seedSet = true
    }

    /**
     * Set to false when this class's initializers run, which is after the Random constructor
     * completes.
     */
    private var seedSet = false

    private companion object {
        private const val SERIAL_VERSION: Long = 0
    }
}
