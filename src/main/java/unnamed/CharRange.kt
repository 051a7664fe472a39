/*
 * Closed range of characters built on a step-one character progression, taking its bounds from
 * first and last and testing membership by comparing values. All empty ranges are equal to each
 * other and share one hash code.
 */
package unnamed

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char>, OpenEndRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    @SinceVersion("1.7")
    @ExperimentalApi
    @Suppress("DEPRECATION")
    @Deprecated(message = "Can throw an exception when it's impossible to represent the value with Char type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    public override val endExclusive: Char
        get() {
            // The exclusive bound is last plus one, and no such character exists when last is
            // already the largest one.
            if (last == Char.MAX_VALUE)
                throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            return last + 1
        }

    public override fun contains(value: Char): Boolean = start <= value && value <= endInclusive

    public override fun isEmpty(): Boolean = start > endInclusive

    public override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    /**
     * All empty ranges hash to -1, which matches equals. For example, 'a'..'c' gives 31 * 97 + 99
     * = 3106.
     */
    public override fun hashCode(): Int = if (isEmpty()) -1 else (31 * start.toInt() + endInclusive.toInt())

    public override fun toString(): String = "$start..$endInclusive"

    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
