/*
 * Holds a list in one boxed reference: null means no elements, a bare element means one, and an
 * ArrayList means two or more. Each add returns a new wrapper that callers must keep.
 */
package unnamed

@JvmInline
internal value class InlineList<E>(private val holder: Any? = null) {

    fun addToHolder(element: E): InlineList<E> {
        // The first element is stored directly, with no list allocated.
        if (holder == null) return InlineList(element)
        if (holder !is ArrayList<*>) {
            // On the second add, the single stored element is moved into a new list ahead of the
            // new one.
            val list = ArrayList<Any?>(4).also { it.add(holder) }
            list.add(element)
            return InlineList(list)
        }

        @Suppress("UNCHECKED_CAST")
        holder as ArrayList<Any?>
        // From the third add on, the existing list is changed in place, so older wrappers share
        // it.
        holder.add(element)
        return InlineList(holder)
    }

    fun forEachReversed(action: (E) -> Unit) {
        if (holder == null) return
        if (holder !is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            action(holder as E)
            return
        }
        @Suppress("UNCHECKED_CAST")
        holder as ArrayList<E>
        // Runs from the last added element back to the first.
        for (i in holder.size - 1 downTo 0) {
            action(holder[i])
        }
    }
}
