/*
 * Turns sequences, iterables and arrays into a Collection to pass as an argument. When the system
 * property turns the fast mode on, the result is a mutable copy. Sets and ordinary collections are
 * returned unchanged.
 */
package unnamed

/** Off unless the system property kotlin.collections.convert_arg_to_set_in_removeAll is "true". */
private val useFastCollections: Boolean = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean() ?: false

fun <T> Sequence<T>.asFastCollection(): Collection<T> =
    if (useFastCollections) toMutableList() else toList()

fun <T> Iterable<T>.asFastCollection(): Collection<T> =
    when {
        this is Set             -> this
        this !is Collection     -> if (useFastCollections) toMutableList() else toList()
        this.isLargeArrayList() -> toMutableList()
        else                    -> this
    }

fun <T> Array<out T>.asFastCollection(): Collection<T> =
    if (useFastCollections) asList() else toList()

fun <T> Iterable<T>.plusFastCollection(source: Iterable<T>): Collection<T> =
    when {
        this is Set                              -> this
        this !is Collection                      -> if (useFastCollections) toMutableList() else toList()
        // When source has fewer than two elements, the receiver is returned as is. For example, a
        // source of size 1 skips the copy even for a large ArrayList.
        source is Collection && source.size < 2  -> this
        this.isLargeArrayList()                  -> toMutableList()
        else                                     -> this
    }

/**
 * This is true only when the property is on and the ArrayList has three or more elements. A list
 * of size 2 gives false.
 */
fun <T> Collection<T>.isLargeArrayList(): Boolean =
    useFastCollections && size > 2 && this is ArrayList<*>
