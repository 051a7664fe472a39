/*
 * Stores added doubles in a preallocated array at the inherited position; toArray copies them into
 * a new array sized by size().
 */
package unnamed

class DoubleArrayCollector(size: Int) : ArrayBuffer<DoubleArray>(size) {
    private val values = DoubleArray(size)

    fun add(value: Double) {
        values[position++] = value
    }

    override fun DoubleArray.sizeOf(): Int {
        return size
    }

    fun toArray(): DoubleArray {
        return toArray(values, DoubleArray(size()))
    }
}
