/*
 * Fills a ShortArray of fixed capacity one value at a time, then builds a new array of size()
 * through toArray.
 */
package unnamed

internal class ShortArrayBuilder(size: Int) : ArrayBuffer<ShortArray>(size) {
    val buffer = ShortArray(size)

    override fun ShortArray.getSize(): Int {
        return this.size
    }

    /**
     * The write uses the current position, which is then advanced. Appending past the constructor
     * size throws ArrayIndexOutOfBoundsException.
     */
    fun append(x: Short) {
        buffer[position++] = x
    }

    fun toShortArray(): ShortArray {
        return toArray(buffer, ShortArray(size()))
    }
}
