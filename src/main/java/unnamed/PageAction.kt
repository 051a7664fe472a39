package unnamed

/** What a page load does with its items: replaces the list, or adds the next page to it. */
enum class PageAction { REFRESH, LOAD_MORE }
