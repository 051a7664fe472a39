/*
 * Yields unsigned longs from first toward last. A negative step becomes its wrapped ULong, so
 * adding it counts down, and iteration ends after last is returned.
 */
package unnamed

@SinceKotlin("1.3")
private class LongRangeIterator(first: ULong, private val last: ULong, step: Long) : Iterator<ULong> {
    private var hasNextValue = if (step > 0) first <= last else first >= last
    private val step = step.toULong()
    private var next = if (hasNextValue) first else last

    override fun hasNext(): Boolean {
        return hasNextValue
    }

    override fun next(): ULong {
        val value = next
        // Reaching last switches hasNextValue off, so a further next call throws.
        if (value == last) {
            if (!hasNextValue) throw kotlin.NoSuchElementException()
            hasNextValue = false
        } else {
            next += step
        }
        return value
    }
}
