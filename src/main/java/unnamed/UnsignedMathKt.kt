@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * Delegates to UnsignedArithmetic; InlineOnly means callers inline this body and no method is
 * emitted. The result is a raw Int or Long bit pattern, not a UInt or ULong.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@kotlin.internal.InlineOnly
public inline fun unsignedMinInt(a: Int, b: Int): Int {
    return UnsignedArithmetic.minInt(a, b)
}

/** 
 *  Returns the smaller of the two given unsigned integer numbers.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@kotlin.internal.InlineOnly
public inline fun unsignedMinLong(a: Long, b: Long): Long {
    return UnsignedArithmetic.minLong(a, b)
}

/** 
 *  Returns the larger of the two given unsigned integer numbers.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@kotlin.internal.InlineOnly
public inline fun unsignedMaxInt(a: Int, b: Int): Int {
    return UnsignedArithmetic.maxInt(a, b)
}

/** 
 *  Returns the larger of the two given unsigned long numbers.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@kotlin.internal.InlineOnly
public inline fun unsignedMaxLong(a: Long, b: Long): Long {
    return UnsignedArithmetic.maxLong(a, b)
}
