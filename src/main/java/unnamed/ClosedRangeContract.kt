package unnamed

/**
 * A closed range of values of a comparable type.
 */
@SinceKotlin("1.1")
interface ClosedRangeContract<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Returns true if [a] is less than or equal to [b] in the ordering of this range.
     */
    fun isLessOrEqual(a: T, b: T): Boolean

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    override operator fun contains(value: T): Boolean =
        isLessOrEqual(start, value) && isLessOrEqual(value, endInclusive)

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is not less than or equal to the end value.
     */
    override fun isEmpty(): Boolean = !isLessOrEqual(start, endInclusive)
}
