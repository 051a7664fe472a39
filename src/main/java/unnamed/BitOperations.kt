package unnamed

/**
 * Counts the number of zero bits preceding the highest (most significant) one bits in this [Byte] value.
 *
 * Returns the size of this type in bits if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Byte.countLeadingZeroBits(): Int = this.toInt().and(0xFF).countLeadingZeroBits() - (Int.SIZE_BITS - Byte.SIZE_BITS)

/**
 * Counts the number of zero bits preceding the highest (most significant) one bits in this [Short] value.
 *
 * Returns the size of this type in bits if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Short.countLeadingZeroBits(): Int = this.toInt().and(0xFFFF).countLeadingZeroBits() - (Int.SIZE_BITS - Short.SIZE_BITS)

/**
 * Counts the number of one bits in the binary representation of this [Byte] value.
 */
@SinceKotlin("1.4")
public inline fun Byte.countOneBits(): Int = this.toInt().and(0xFF).countOneBits()

/**
 * Counts the number of one bits in the binary representation of this [Short] value.
 */
@SinceKotlin("1.4")
public inline fun Short.countOneBits(): Int = this.toInt().and(0xFFFF).countOneBits()

/**
 * Counts the number of zero bits following the lowest (least significant) one bits in this [Byte] value.
 *
 * Returns the size of this type in bits if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Byte.countTrailingZeroBits(): Int = this.toInt().or(0x100).countTrailingZeroBits()

/**
 * Counts the number of zero bits following the lowest (least significant) one bits in this [Short] value.
 *
 * Returns the size of this type in bits if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Short.countTrailingZeroBits(): Int = this.toInt().or(0x10000).countTrailingZeroBits()

/**
 * Rotates the binary representation of this [Byte] value left by the specified [bitCount] number of bits.
 *
 * Rotating the binary representation left by `-n` bits is equivalent to rotating it right by `n` bits:
 *
 *     b.rotateLeft(-n) == b.rotateRight(n)
 *
 * The returned value has the same [countOneBits()][Number.countOneBits] as this [Byte] value.
 */
@SinceKotlin("1.6")
public fun Byte.rotateLeft(bitCount: Int): Byte {
    // Masking with 7 brings any count, negative ones too, into 0..7. For example, -1 becomes 7, so
    // rotating left by -1 is rotating right by 1.
    val count = bitCount and Byte.SIZE_BITS - 1
    // and(0xFF) stops sign bits from being rotated in. Bits shifted past bit 7 are dropped by
    // toByte. For example, 0x81 rotated left by 1 is 0x03. With count 0, ushr by 8 gives zero, so
    // the value comes back unchanged.
    return (this.toInt().and(0xFF) shl count or (this.toInt().and(0xFF) ushr (Byte.SIZE_BITS - count))).toByte()
}

/**
 * Rotates the binary representation of this [Short] value left by the specified [bitCount] number of bits.
 *
 * Rotating the binary representation left by `-n` bits is equivalent to rotating it right by `n` bits:
 *
 *     s.rotateLeft(-n) == s.rotateRight(n)
 *
 * The returned value has the same [countOneBits()][Number.countOneBits] as this [Short] value.
 */
@SinceKotlin("1.6")
public fun Short.rotateLeft(bitCount: Int): Short {
    // Masking with 15 brings any count into 0..15 for a 16-bit rotate.
    val count = bitCount and Short.SIZE_BITS - 1
    // and(0xFFFF) keeps the value unsigned. Bits shifted past bit 15 are dropped by toShort.
    return (this.toInt().and(0xFFFF) shl count or (this.toInt().and(0xFFFF) ushr (Short.SIZE_BITS - count))).toShort()
}

/**
 * Rotates the binary representation of this [Byte] value right by the specified [bitCount] number of bits.
 *
 * Rotating the binary representation right by `-n` bits is equivalent to rotating it left by `n` bits:
 *
 *     b.rotateRight(-n) == b.rotateLeft(n)
 *
 * The returned value has the same [countOneBits()][Number.countOneBits] as this [Byte] value.
 */
@SinceKotlin("1.6")
public fun Byte.rotateRight(bitCount: Int): Byte {
    // This mirrors rotateLeft: ushr moves the bits down, and shl by 8 minus count moves the low
    // bits back in at the top.
    val count = bitCount and Byte.SIZE_BITS - 1
    // For example, 0x81 rotated right by 1 is 0xC0. With count 0, the shl by 8 is dropped by
    // toByte.
    return (this.toInt().and(0xFF) ushr count or (this.toInt().and(0xFF) shl (Byte.SIZE_BITS - count))).toByte()
}

/**
 * Rotates the binary representation of this [Short] value right by the specified [bitCount] number of bits.
 *
 * Rotating the binary representation right by `-n` bits is equivalent to rotating it left by `n` bits:
 *
 *     s.rotateRight(-n) == s.rotateLeft(n)
 *
 * The returned value has the same [countOneBits()][Number.countOneBits] as this [Short] value.
 */
@SinceKotlin("1.6")
public fun Short.rotateRight(bitCount: Int): Short {
    // Masking with 15 brings any count, negative ones too, into 0..15.
    val count = bitCount and Short.SIZE_BITS - 1
    // With count 0, the shl by 16 only sets bits that toShort drops.
    return (this.toInt().and(0xFFFF) ushr count or (this.toInt().and(0xFFFF) shl (Short.SIZE_BITS - count))).toShort()
}

/**
 * Takes the highest (most significant) one bit in the binary representation of this [Byte] value, clears (sets to zero) all other bits and returns the result.
 *
 * Returns zero if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Byte.takeHighestOneBit(): Byte = this.toInt().and(0xFF).takeHighestOneBit().toByte()

/**
 * Takes the highest (most significant) one bit in the binary representation of this [Short] value, clears (sets to zero) all other bits and returns the result.
 *
 * Returns zero if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Short.takeHighestOneBit(): Short = this.toInt().and(0xFFFF).takeHighestOneBit().toShort()

/**
 * Takes the lowest (least significant) one bit in the binary representation of this [Byte] value, clears (sets to zero) all other bits and returns the result.
 *
 * Returns zero if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Byte.takeLowestOneBit(): Byte = this.toInt().takeLowestOneBit().toByte()

/**
 * Takes the lowest (least significant) one bit in the binary representation of this [Short] value, clears (sets to zero) all other bits and returns the result.
 *
 * Returns zero if no one bits were found.
 */
@SinceKotlin("1.4")
public inline fun Short.takeLowestOneBit(): Short = this.toInt().takeLowestOneBit().toShort()
