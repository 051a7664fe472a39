package unnamed

/**
 * A Job that also yields a T, read by suspending await or, once complete, getCompleted.
 */
interface Deferred<out T> : Job {
    suspend fun await(): T
    val onAwait: SelectClause1<T>
    @ExperimentalCoroutinesApi
    fun getCompleted(): T
    @ExperimentalCoroutinesApi
    fun getCompletionExceptionOrNull(): Throwable?
}
