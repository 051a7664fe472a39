package unnamed

/** Min and max of Ints and Longs read as unsigned numbers. */
object UnsignedArithmetic {
    fun minInt(a: Int, b: Int): Int = if (Integer.compareUnsigned(a, b) <= 0) a else b
    fun minLong(a: Long, b: Long): Long = if (java.lang.Long.compareUnsigned(a, b) <= 0) a else b
    fun maxInt(a: Int, b: Int): Int = if (Integer.compareUnsigned(a, b) >= 0) a else b
    fun maxLong(a: Long, b: Long): Long = if (java.lang.Long.compareUnsigned(a, b) >= 0) a else b
}
