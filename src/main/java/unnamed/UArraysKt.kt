/*
 * Extension functions that sum unsigned iterables and copy unsigned collections into unsigned
 * primitive arrays. The file-level suppression lets this code refer to stdlib declarations that
 * are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Iterable<UByte>.sumOfUByte(): UInt {
    // Bytes are widened to UInt before adding; an empty iterable returns 0u, and a total past
    // UInt.MAX_VALUE wraps modulo 2^32.
    var sum: UInt = 0u
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Iterable<UInt>.sumOfUInt(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Iterable<ULong>.sumOfULong(): ULong {
    // ULong addition wraps modulo 2^64 on overflow.
    var sum: ULong = 0uL
    for (element in this) {
        sum += element
    }
    return sum
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Iterable<UShort>.sumOfUShort(): UInt {
    // The sum is a UInt, so two elements of 65535 give 131070u, which a UShort could not hold.
    var sum: UInt = 0u
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UByte>.toUByteArray(): UByteArray {
    // The array is sized from the collection up front, and idx advances once per element, so
    // elements keep iteration order.
    val ret = UByteArray(this.size)
    var idx = 0
    for (element in this) ret[idx++] = element
    return ret
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UInt>.toUIntArray(): UIntArray {
    val ret = UIntArray(this.size)
    var idx = 0
    for (element in this) ret[idx++] = element
    return ret
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<ULong>.toULongArray(): ULongArray {
    val ret = ULongArray(this.size)
    var idx = 0
    for (element in this) ret[idx++] = element
    return ret
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UShort>.toUShortArray(): UShortArray {
    val ret = UShortArray(this.size)
    var idx = 0
    for (element in this) ret[idx++] = element
    return ret
}
