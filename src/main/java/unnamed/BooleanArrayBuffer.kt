/*
 * Fills a fixed-size BooleanArray at the inherited position counter; once full, add throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed

internal class BooleanArrayBuffer(size: Int): ArrayBuffer<BooleanArray>(size) {
    private val buffer = BooleanArray(size)
    fun add(e: Boolean) {
        buffer[position++] = e
    }

    override fun BooleanArray.getSize(): Int {
        return this.size
    }

    fun toArray(): BooleanArray {
        return copyOf(buffer, BooleanArray(count()))
    }
}
