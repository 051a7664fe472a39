/*
 * A Deferred that callers can complete with a value or cancel with an exception.
 */
package unnamed

import kotlinx.coroutines.Deferred

internal interface JobLike<T> : Deferred<T> {
    public fun cancelWith(exception: Throwable): Boolean

    public fun complete(value: T): Boolean
}
