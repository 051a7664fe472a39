/*
 * One page of items with its index and a more-pages flag; toString reports only the item count.
 */
package unnamed

data class PageResult<T>(val pageIndex: Int, val hasNext: Boolean, val data: List<T> = ArrayList()) {
    override fun toString(): String {
        return "{pageIndex:$pageIndex,hasNext:$hasNext,pageSize:${data.size}}"
    }
}
