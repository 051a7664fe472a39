/*
 * Models a half-open range of doubles, from start inclusive to endExclusive exclusive, where every
 * empty range counts as equal to every other.
 */
package unnamed

import kotlin.ranges.OpenEndRange

class DoubleRange(
    override val start: Double,
    override val endExclusive: Double
) : OpenEndRange<Double> {

    override fun contains(value: Double): Boolean {return value >= start && value < endExclusive}
    /**
     * Written as a negated less-than so that a NaN bound also makes the range empty, since every
     * comparison with NaN is false.
     */
    override fun isEmpty(): Boolean { return !(start < endExclusive) }

    fun isValidBounds(start: Double, end: Double): Boolean {
        return start <= end
    }

    override fun equals(other: Any?): Boolean {
        // Any two empty ranges are equal whatever their bounds, so 5.0..<1.0 equals 2.0..<2.0.
        return other is DoubleRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)
    }
    override fun hashCode(): Int {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()
    }
    override fun toString(): String { return "$start..<$endExclusive" }
}
