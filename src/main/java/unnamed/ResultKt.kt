/*
 * Extension functions over Kotlin's Result that branch on exceptionOrNull or isSuccess, pass the
 * value or exception to a lambda, and leave the other case as it is. The Catching variants wrap
 * the lambda in try and turn whatever it throws into a failure through createFailure. fold, map
 * and recover let lambda exceptions reach the caller.
 */
package unnamed

@SinceKotlin("1.3")
@PublishedApi
internal fun <T> createFailure(exception: Throwable): Result<T> = Result.failure(exception)

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
inline fun <R, T> Result<T>.fold(
    onSuccess: (value: T) -> R,
    onFailure: (exception: Throwable) -> R
): R {
    val exception = exceptionOrNull()
    // getOrNull is cast rather than null-checked, because a success may hold null when T is
    // nullable.
    return if (exception == null) onSuccess(getOrNull() as T) else onFailure(exception)
}

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
inline fun <R, T : R> Result<T>.getOrElse(onFailure: (exception: Throwable) -> R): R {
    val exception = exceptionOrNull()
    return if (exception != null) onFailure(exception) else getOrNull() as T
}

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
inline fun <R, T> Result<T>.map(transform: (value: T) -> R): Result<R> {
    // A failure is reused by casting, since it carries no T value to transform.
    return if (isSuccess) Result.success(transform(getOrNull() as T)) else this as Result<R>
}

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
inline fun <R, T> Result<T>.mapCatching(transform: (value: T) -> R): Result<R> {
    return if (isSuccess) {
        try {
            Result.success(transform(getOrNull() as T))
        } catch (e: Throwable) {
            // Catching Throwable turns Errors, not only Exceptions, into failures.
            createFailure(e)
        }
    } else {
        this as Result<R>
    }
}

@SinceKotlin("1.3")
inline fun <T> Result<T>.onFailure(action: (exception: Throwable) -> Unit): Result<T> {
    val exception = exceptionOrNull()
    if (exception != null) {
        action(exception)
    }
    return this
}

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
inline fun <T> Result<T>.onSuccess(action: (value: T) -> Unit): Result<T> {
    if (isSuccess) {
        action(getOrNull() as T)
    }
    return this
}

@SinceKotlin("1.3")
inline fun <R, T : R> Result<T>.recover(transform: (exception: Throwable) -> R): Result<R> {
    val exception = exceptionOrNull()
    // T : R lets an existing success be returned as Result<R> without mapping.
    return if (exception != null) Result.success(transform(exception)) else this
}

@SinceKotlin("1.3")
inline fun <R, T : R> Result<T>.recoverCatching(transform: (exception: Throwable) -> R): Result<R> {
    val exception = exceptionOrNull()
    return if (exception != null) {
        try {
            Result.success(transform(exception))
        } catch (e: Throwable) {
            createFailure(e)
        }
    } else {
        this
    }
}

@SinceKotlin("1.3")
inline fun <R> runCatching(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        createFailure(e)
    }
}

@SinceKotlin("1.3")
inline fun <T, R> T.runCatching(block: T.() -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        createFailure(e)
    }
}

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
inline fun <R, T : R> Result<T>.getOrDefault(defaultValue: R): R {
    // A failure yields defaultValue, while a success holding null still yields null.
    if (isFailure) return defaultValue
    return getOrNull() as T
}

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
inline fun <T> Result<T>.getOrThrow(): T {
    throwOnFailure()
    return getOrNull() as T
}

@SinceKotlin("1.3")
@PublishedApi
internal fun Result<*>.throwOnFailure() {
    val exception = exceptionOrNull()
    // Rethrows the stored exception as is, without wrapping it.
    if (exception != null) throw exception
}
