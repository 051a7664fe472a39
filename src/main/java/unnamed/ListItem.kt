package unnamed

/**
 * An item of a selection list, told apart by its id.
 */
open class ListItem {
    private var id: String? = null

    fun getId(): String? = id

    fun setId(id: String?) {
        this.id = id
    }
}
