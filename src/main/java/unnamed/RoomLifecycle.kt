package unnamed

/** Marks a handler or state that is not completed yet; it has no members. */
interface RoomLifecycle
