/*
 * Represents an unsigned 64-bit integer as an inline wrapper around a Long whose bits are read as
 * unsigned. Addition, subtraction, multiplication, increment, decrement, bitwise operations and
 * left shift work directly on the stored bits, because two's-complement results match unsigned
 * ones modulo 2^64. Comparison, division, remainder, and conversion to text or floating point go
 * through helpers that treat the sign bit as a value bit. Narrower unsigned operands are first
 * widened to ULong.
 */
package unnamed

@SinceKotlin("1.5")
@WasExperimental(markerClass = [ExperimentalUnsignedTypes::class])
@JvmInline
public value class ULong @IntrinsicConstEvaluation @PublishedApi internal constructor(@PublishedApi internal val data: Long) : Comparable<ULong> {
    @InlineOnly
    public override inline operator fun compareTo(other: ULong): Int = uLongCompare(this.data, other.data)

    @InlineOnly
    public inline operator fun plus(other: ULong): ULong = ULong(this.data.plus(other.data))

    @InlineOnly
    public inline operator fun minus(other: ULong): ULong = ULong(this.data.minus(other.data))

    @InlineOnly
    public inline operator fun times(other: ULong): ULong = ULong(this.data.times(other.data))

    @InlineOnly
    public inline operator fun div(other: ULong): ULong = uLongDivide(this, other)

    @InlineOnly
    public inline operator fun rem(other: ULong): ULong = uLongRemainder(this, other)

    @InlineOnly
    public inline operator fun inc(): ULong = ULong(this.data.inc())

    @InlineOnly
    public inline operator fun dec(): ULong = ULong(this.data.dec())

    @InlineOnly
    public inline infix fun and(other: ULong): ULong = ULong(this.data.and(other.data))

    @InlineOnly
    public inline infix fun or(other: ULong): ULong = ULong(this.data.or(other.data))

    @InlineOnly
    public inline infix fun xor(other: ULong): ULong = ULong(this.data.xor(other.data))

    /**
     * Flips every bit, so inv of MIN_VALUE is MAX_VALUE.
     */
    @InlineOnly
    public inline fun inv(): ULong = ULong(this.data.inv())

    /**
     * The UByte is zero-extended before adding, so a UByte of 255 adds 255, not -1.
     */
    @InlineOnly
    public inline operator fun plus(other: UByte): ULong = ULong(this.data.plus(other.toULong().data))

    @InlineOnly
    public inline operator fun minus(other: UByte): ULong = ULong(this.data.minus(other.toULong().data))

    @InlineOnly
    public inline operator fun times(other: UByte): ULong = ULong(this.data.times(other.toULong().data))

    /**
     * Narrower divisors are widened and then use the unsigned ULong division.
     */
    @InlineOnly
    public inline operator fun div(other: UByte): ULong = this.div(other.toULong())

    @InlineOnly
    public inline operator fun rem(other: UByte): ULong = this.rem(other.toULong())

    @InlineOnly
    public inline operator fun plus(other: UShort): ULong = ULong(this.data.plus(other.toULong().data))

    @InlineOnly
    public inline operator fun minus(other: UShort): ULong = ULong(this.data.minus(other.toULong().data))

    @InlineOnly
    public inline operator fun times(other: UShort): ULong = ULong(this.data.times(other.toULong().data))

    @InlineOnly
    public inline operator fun div(other: UShort): ULong = this.div(other.toULong())

    @InlineOnly
    public inline operator fun rem(other: UShort): ULong = this.rem(other.toULong())

    @InlineOnly
    public inline operator fun plus(other: UInt): ULong = ULong(this.data.plus(other.toULong().data))

    @InlineOnly
    public inline operator fun minus(other: UInt): ULong = ULong(this.data.minus(other.toULong().data))

    @InlineOnly
    public inline operator fun times(other: UInt): ULong = ULong(this.data.times(other.toULong().data))

    @InlineOnly
    public inline operator fun div(other: UInt): ULong = this.div(other.toULong())

    @InlineOnly
    public inline operator fun rem(other: UInt): ULong = this.rem(other.toULong())

    @InlineOnly
    public inline fun floorDiv(other: UByte): ULong = this.floorDiv(other.toULong())

    @InlineOnly
    public inline fun floorDiv(other: UShort): ULong = this.floorDiv(other.toULong())

    @InlineOnly
    public inline fun floorDiv(other: UInt): ULong = this.floorDiv(other.toULong())

    /**
     * For unsigned operands, floor division equals truncating division because neither side can be
     * negative.
     */
    @InlineOnly
    public inline fun floorDiv(other: ULong): ULong = div(other)

    /**
     * The result is smaller than the divisor, so narrowing to the divisor's type loses nothing;
     * for example, 300 mod a UByte of 7 gives 6.
     */
    @InlineOnly
    public inline fun mod(other: UByte): UByte = this.mod(other.toULong()).toUByte()

    @InlineOnly
    public inline fun mod(other: UShort): UShort = this.mod(other.toULong()).toUShort()

    @InlineOnly
    public inline fun mod(other: UInt): UInt = this.mod(other.toULong()).toUInt()

    /**
     * Equals rem here, since unsigned operands need no sign adjustment.
     */
    @InlineOnly
    public inline fun mod(other: ULong): ULong = rem(other)

    @InlineOnly
    public inline infix fun shl(bitCount: Int): ULong = ULong(this.data.shl(bitCount))

    /**
     * Uses ushr so zeros enter from the top; MAX_VALUE shr 63 gives 1, where a signed shift would
     * leave -1.
     */
    @InlineOnly
    public inline infix fun shr(bitCount: Int): ULong = ULong(this.data.ushr(bitCount))

    @InlineOnly
    public inline operator fun compareTo(other: UByte): Int = this.compareTo(other.toULong())

    @InlineOnly
    public inline operator fun compareTo(other: UShort): Int = this.compareTo(other.toULong())

    @InlineOnly
    public inline operator fun compareTo(other: UInt): Int = this.compareTo(other.toULong())

    /**
     * Builds an inclusive range ordered by unsigned comparison.
     */
    @InlineOnly
    public inline operator fun rangeTo(other: ULong): ULongRange = ULongRange(ULong(this.data), ULong(other.data))

    /**
     * Keeps only the low 8 bits, so 256 gives 0.
     */
    @InlineOnly
    public inline fun toByte(): Byte = this.data.toByte()

    @InlineOnly
    public inline fun toShort(): Short = this.data.toShort()

    @InlineOnly
    public inline fun toInt(): Int = this.data.toInt()

    /**
     * Returns the raw bits, so values above Long.MAX_VALUE come out negative; MAX_VALUE gives -1.
     */
    @InlineOnly
    public inline fun toLong(): Long = this.data

    @InlineOnly
    public inline fun toUByte(): UByte = this.data.toUByte()

    @InlineOnly
    public inline fun toUShort(): UShort = this.data.toUShort()

    @InlineOnly
    public inline fun toUInt(): UInt = this.data.toUInt()

    @InlineOnly
    public inline fun toULong(): ULong = ULong(this.data)

    /**
     * Converts through the unsigned double helper before narrowing, so large values stay positive.
     */
    @InlineOnly
    public inline fun toFloat(): Float = uLongToDouble(this.data).toFloat()

    @InlineOnly
    public inline fun toDouble(): Double = uLongToDouble(this.data)

    /**
     * Formats as unsigned, so MAX_VALUE prints as 18446744073709551615 rather than -1.
     */
    public override fun toString(): String = uLongToString(this.data)

    /**
     * MAX_VALUE stores -1L because all 64 bits set is the largest unsigned value.
     */
    public companion object {
        /**
         * A constant holding the minimum value an instance of ULong can have.
         */
        public const val MIN_VALUE: ULong = ULong(0.toLong())

        /**
         * A constant holding the maximum value an instance of ULong can have.
         */
        public const val MAX_VALUE: ULong = ULong((-1).toLong())

        /**
         * The number of bytes used to represent an instance of ULong in a binary form.
         */
        public const val SIZE_BYTES: Int = 8

        /**
         * The number of bits used to represent an instance of ULong in a binary form.
         */
        public const val SIZE_BITS: Int = 64
    }
}
