package unnamed

/** The items a wheel (WheelView) shows, in order. */
class ListWheelAdapter<T>(private val items: List<T>) {
    val itemsCount: Int get() = items.size

    fun getItem(index: Int): T = items[index]
}
