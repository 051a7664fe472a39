package unnamed

/**
 * Creates a new array of the specified [size], where each element is calculated by calling the specified
 * [init] function.
 *
 * The function [init] is called for each array element sequentially starting from the first one.
 * It should return the value for an array element given its index.
 */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
public inline fun createUByteArray(size: Int, init: (Int) -> UByte): UByteArray =
	ByteArray(size) { index -> init(index).toByte() }.asUByteArray()

/**
 * Returns the vararg array itself, so no copy is made here.
 */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
public inline fun ubyteArrayOf(vararg elements: UByte): UByteArray =
	elements
