/*
 * Helpers that start or resume coroutines through their interceptor. Any error thrown along the
 * way is passed to a completion continuation and then rethrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Resumes with a failure and then throws the same exception, so each catch block below still
 * propagates the error after completion has been resumed.
 */
fun Continuation<*>.resumeWithException(exception: Throwable)  {
    resumeWith(Result.failure(exception))
    throw exception
}

inline fun Continuation<*>.invokeOrResumeWithException(block: ()-> Unit) {
    try {
        block.invoke()
    }
    catch (e: Throwable) {
        resumeWithException(e)
    }
}

fun Continuation<Unit>.resumeCancellable(completion: Continuation<*>)  {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
    catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Creates the coroutine with completion as its final continuation, intercepts it and resumes it
 * with Unit. A throw during this start fails completion and is rethrown.
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>)  {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
    catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null)  {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }
    catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
