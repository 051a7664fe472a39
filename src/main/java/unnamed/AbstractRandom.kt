/*
 * Adapts a java.util.Random supplied by a subclass to kotlin.random.Random, with each override
 * forwarding to that instance; nextBits takes a full nextInt and passes it, with bitCount, to
 * s06.j.
 */
package unnamed

import java.util.Random

public abstract class AbstractRandom : kotlin.random.Random() {

    internal abstract val random: Random

    public override fun nextBits(bitCount: Int): Int = s06.j(random.nextInt(), bitCount)

    public override fun nextInt(): Int = random.nextInt()
    public override fun nextInt(until: Int): Int = random.nextInt(until)
    public override fun nextLong(): Long = random.nextLong()

    public override fun nextBoolean(): Boolean = random.nextBoolean()

    public override fun nextDouble(): Double = random.nextDouble()
    public override fun nextFloat(): Float = random.nextFloat()

    /**
     * apply returns the caller's own array after nextBytes fills it in place.
     */
    public override fun nextBytes(array: ByteArray): ByteArray = array.apply { random.nextBytes(this) }
}
