/*
 * Presents a ByteArray as a read-write Collection<UByte>, converting each byte between its signed
 * stored form and its unsigned value on every read and write.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.jvm.JvmInline

@SinceKotlin("1.3")
@JvmInline
public value class UByteArray
@PublishedApi
internal constructor(
@PublishedApi
internal val storage: ByteArray
) : Collection<UByte> {
    // all elements start at zero
    public constructor(size: Int) : this(ByteArray(size))

    // Reading a stored -1 yields 255; an index outside the array throws as ByteArray indexing
    // does.
    public operator fun get(index: Int): UByte = storage[index].toUByte()

    public operator fun set(index: Int, value: UByte) {
        // Writing 200 stores the byte -56, which reads back as 200.
        storage[index] = value.toByte()
    }

    public override val size: Int get() = storage.size

    public override fun contains(element: UByte): Boolean {
        return storage.contains(element.toByte())
    }

    public override fun containsAll(elements: Collection<UByte>): Boolean {
        // The cast lets each element be type-checked at run time: any non-UByte element makes the
        // result false, and an empty collection gives true.
        return (elements as Collection<*>).all { it is UByte && storage.contains(it.toByte()) }
    }

    public override fun iterator(): Iterator<UByte> = ByteArrayIterator(storage)

    public override fun isEmpty(): Boolean = this.size == 0

    class ByteArrayIterator(private val array: ByteArray) : Iterator<UByte> {
        var index = 0

        override fun hasNext(): Boolean {
            return index < array.size
        }

        override fun next(): UByte {
            // Past the end, next throws with the failing index as its message.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return array[index++].toUByte()
        }
    }
}
