package unnamed

/** Base of the components; it has no members of its own. */
abstract class BaseComponent
