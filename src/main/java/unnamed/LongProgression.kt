package unnamed

/**
 * A progression of values of type `Long`.
 */
public open class LongProgression
/**
 * Creates LongProgression within the specified bounds of a closed range.
 *
 * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
 * In order to go backwards the [step] must be negative.
 *
 * @throws kotlin.IllegalArgumentException if [step] is zero or Long.MIN_VALUE.
 */
internal constructor (
    rangeStart: Long,
    rangeEnd: Long,
    step: Long
) : Iterable<Long> {
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Long.MIN_VALUE is rejected because negating it overflows back to itself, and toString
        // negates a negative step.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Long = rangeStart

    /**
     * The last element in the progression.
     */
    public val last: Long = it5.d(rangeStart, rangeEnd, step)

    /**
     * The step of the progression.
     */
    public val step: Long = step

    override fun iterator(): z54 = e64(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // All empty progressions are equal whatever their bounds and step, e.g. 5..1 step 1 equals
    // 9..2 step 3.
    override fun equals(other: Any?): Boolean =
        other is LongProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Every empty progression hashes to -1 to agree with equals. Otherwise each Long folds its
    // high and low 32 bits with xor.
    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))) + (step xor (step ushr 32))).toInt()

    // A negative step is printed negated, e.g. first 10, last 2, step -2 prints "10 downTo 2 step
    // 2".
    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    public companion object {
        /**
         * Creates LongProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * This function is a shorthand for the constructor of [LongProgression].
         *
         * @throws IllegalArgumentException if [step] is zero or Long.MIN_VALUE.
         */
        public fun fromClosedRange(rangeStart: Long, rangeEnd: Long, step: Long): LongProgression = LongProgression(rangeStart, rangeEnd, step)
    }
}
