/*
 * A Job that yields a result, read by suspending, through a select clause, or directly once
 * complete.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause1

interface Deferred<out T> : Job {
    suspend fun await(): T
    val onAwait: SelectClause1<T>
    @ExperimentalCoroutinesApi
    fun getCompleted(): T
    @ExperimentalCoroutinesApi
    fun getCompletionExceptionOrNull(): Throwable?
}
