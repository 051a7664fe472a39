package unnamed

object NumericConstants {
    const val SEVEN: Int = 0b111
    const val NEGATIVE_ONE: Long = -1L  // Long with value negative one (-1)
    const val NEGATIVE_TWO: Long = -2L          // Long with value negative two (-2)
    /**
     * BYTE_MAX is the largest signed byte value, and BYTE_LIMIT is one past it.
     */
    const val BYTE_MAX: Int = 0b0111_1111     // 127
    const val BYTE_LIMIT: Int = 0b1000_0000   // 128
}
