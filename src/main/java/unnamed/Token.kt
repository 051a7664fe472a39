package unnamed

/** A unique marker object, shown by its name. */
class Token(val name: String) {
    override fun toString(): String = "<$name>"
}
