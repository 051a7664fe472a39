package unnamed

/**
 * Each iterator() call runs the lambda again, so the result can be walked more than once only if
 * the lambda returns a fresh iterator.
 */
public inline fun <T> asIterable(crossinline iterator: () -> Iterator<T>): Iterable<T> = object : Iterable<T> {
    override fun iterator(): Iterator<T> = iterator.invoke()
}

/**
 * Only a Collection reports its size without iterating; any other iterable gives null.
 */
public fun <T> Iterable<T>.sizeOrNull(): Int?
        = if (this is Collection<T>) this.size else null

public fun <T> Iterable<T>.sizeOrDefault(default: Int): Int
        = if (this is Collection<T>) this.size else default

/**
 * Returns a single list of all elements from all collections in the given collection.
 */
public fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result;
}

/**
 * Splits this collection of pairs into a collection of first values and collection of second values.
 */
public fun <T, R> Iterable<ValuePair<T, R>>.unzip(): ValuePair<List<T>, List<R>> {
    // Non-collections get a starting capacity of 10; the lists still grow past it.
    val expectedSize = sizeOrDefault(10)
    val listT = ArrayList<T>(expectedSize)
    val listR = ArrayList<R>(expectedSize)
    for (pair in this) {
        listT.add(pair.first)
        listR.add(pair.second)
    }
    return ValuePair(listT, listR)
}
