package unnamed

/** Marks a state that is not completed yet; it has no members. */
interface IncompleteState
