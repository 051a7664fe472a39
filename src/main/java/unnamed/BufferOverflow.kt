package unnamed

/**
 * Chooses what an emit does when the buffer has no free space.
 */
public enum class BufferOverflow {
    /**
     * Suspends the next emit call while the buffer is full.
     */
    SUSPEND,

    /**
     * Drops the oldest value in the buffer on overflow and adds the new value to the buffer.
     */
    DROP_OLDEST,

    /**
     * Drops the latest value that is being added to the buffer on overflow,
     * the buffer state does not change.
     */
    DROP_LATEST
}
