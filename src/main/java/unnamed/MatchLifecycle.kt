package unnamed

/**
 * Marks a step of the random match that lives as long as one match.
 */
interface MatchLifecycle
