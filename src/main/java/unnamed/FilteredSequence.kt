/*
 * Each call to iterator starts a fresh pass over the source, and items are pulled lazily one at a
 * time as the consumer asks.
 */
package unnamed

// 返回序列开头连续满足给定规则的元素，遇到第一个不满足的元素即结束
// 底层实现中 使用 iterator 遍历
public class FilteredSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    public override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // -1 means the next item is not yet computed, 0 means the sequence is finished, and 1
        // means nextItem holds a buffered match.
        var nextState = -1
        var nextItem: T? = null

        private fun calcNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextState = 1
                    nextItem = item
                    return
                }
            }
            // Once the state is 0 it never returns to -1, so items after the first failing one are
            // never read. For example, [2, 4, 5, 6] with an even-number predicate yields only 2
            // and 4.
            nextState = 0
        }

        public override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw kotlin.NoSuchElementException()
            val result = nextItem
            // Clearing the buffer drops the reference, and resetting to -1 makes the next hasNext
            // or next pull a fresh item.
            nextItem = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        public override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
