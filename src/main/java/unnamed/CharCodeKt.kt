package unnamed

/**
 * Creates a [Char] from the given [Int] [code] value.
 *
 * @throws IllegalArgumentException if [code] is not a valid char code.
 */
@fd8(markerClass = [wk2::class])
@lc3
@m37(version = "1.5")
public inline fun fromCode(code: Int): Char = when (code) {
    in Char.MIN_VALUE.code..Char.MAX_VALUE.code -> code.toChar()
    else -> throw IllegalArgumentException("Invalid Char code: $code")
}

/**
 * Retrieves an integer value corresponding to the [Char] character code.
 */
@fd8(markerClass = [wk2::class])
@lc3
@m37(version = "1.5")
@ue3
public inline val Char.code: Int get() = this.toInt()
