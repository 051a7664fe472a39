package unnamed

/** A value handed out once through LiveData. */
class Event<T>(val value: T)
