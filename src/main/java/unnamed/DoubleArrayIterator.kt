/*
 * Yields a DoubleArray's values in order through one advancing cursor.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over an array of doubles.
 */
class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the cursor stays at the array size after running past the
            // end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
