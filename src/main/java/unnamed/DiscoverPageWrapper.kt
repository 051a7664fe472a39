/*
 * Pairs a page action with its optional list of loaded items.
 */
package unnamed

data class DiscoverPageWrapper<T>(
    val action: PageAction,
    val data: List<T>?
)
