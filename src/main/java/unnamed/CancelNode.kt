package unnamed

/** A node of the cancel handlers; it has no members of its own. */
internal open class CancelNode
