/*
 * An abstract item that can be ordered by the rank of its priority. isBefore compares two items,
 * and toString labels an item by its type name and hash.
 */
package unnamed

internal abstract class OrderedItem : Any() {
    abstract fun getPriority(): Priority<*>?
    abstract fun applyTo(affected: Any?): Any?

    fun isBefore(that: OrderedItem): Boolean {
        // If either priority is null, the result is false. Equal ranks also give false, so neither
        // item counts as before the other.
        val thisPriority: Priority<*> = getPriority() ?: return false
        val thatPriority: Priority<*> = that.getPriority() ?: return false
        return if (thisPriority.rank() < thatPriority.rank()) {
            true
        } else {
            false
        }
    }

    override fun toString(): String {
        return ObjectLabels.typeName(this) + "@" + ObjectLabels.hash(this)
    }
}
