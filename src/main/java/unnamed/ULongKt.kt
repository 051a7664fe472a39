package unnamed

import kotlin.toULong

/**
 * Converts this [Byte] value to [ULong].
 *
 * If this value is negative, the resulting `ULong` value represents the two's complement of its binary form.
 */
@SinceKotlin("1.5")
public inline fun Byte.toULong(): ULong = toULong()

/**
 * Converts this [Double] value to [ULong].
 */
@SinceKotlin("1.5")
public inline fun Double.toULong(): ULong = toULong()

/**
 * Converts this [Float] value to [ULong].
 */
@SinceKotlin("1.5")
public inline fun Float.toULong(): ULong = toDouble().toULong()

/**
 * Converts this [Int] value to [ULong].
 *
 * If this value is negative, the resulting `ULong` value represents the two's complement of its binary form.
 */
@SinceKotlin("1.5")
public inline fun Int.toULong(): ULong = toULong()

/**
 * Converts this [Long] value to [ULong].
 *
 * If this value is negative, the resulting `ULong` value represents the two's complement of its binary form.
 */
@SinceKotlin("1.5")
public inline fun Long.toULong(): ULong = this.toULong()

/**
 * Converts this [Short] value to [ULong].
 *
 * If this value is negative, the resulting `ULong` value represents the two's complement of its binary form.
 */
@SinceKotlin("1.5")
public inline fun Short.toULong(): ULong = toULong()
