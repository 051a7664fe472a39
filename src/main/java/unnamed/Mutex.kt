package unnamed

import kotlinx.coroutines.selects.SelectClause2

/**
 * Mutual exclusion for coroutines.
 */
public interface Mutex {
    /**
     * Returns `true` if this mutex is locked.
     */
    public val isLocked: Boolean

    /**
     * Clause for select expressions of [lock].
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Mutex.onLock deprecated without replacement. For additional details please refer to #2794"
    )
    /**
     * Select clause whose parameter is the owner token and whose result is this mutex once locked.
     */
    public val onLock: SelectClause2<Any?, Mutex>

    /**
     * Returns `true` if the mutex is locked by the specified [owner].
     */
    public fun holdsLock(owner: Any): Boolean

    /**
     * Tries to lock this mutex with an optional [owner] token.
     */
    public fun tryLock(owner: Any? = null): Boolean

    /**
     * Locks this mutex, suspending the caller while the mutex is locked.
     * An optional [owner] token can be specified.
     */
    public suspend fun lock(owner: Any? = null)

    /**
     * Unlocks this mutex. An optional [owner] token can be specified.
     */
    public fun unlock(owner: Any? = null)
}
