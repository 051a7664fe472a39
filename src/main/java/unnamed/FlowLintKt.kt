/*
 * Compile-time guards for flow code. There are two groups of extensions on FlowCollector,
 * SharedFlow and StateFlow. The error-level ones catch calls that would otherwise bind to an outer
 * CoroutineScope member, or to an operator with no effect on these flow types. Each of them throws
 * if its body is ever reached. The warning-level ones still compile and work: each casts the
 * receiver to Flow and hands it to the matching kotlinx operator. The file-level Suppress lets the
 * file use kotlin.internal.InlineOnly, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.toSet

@Deprecated(
    "cancel() is resolved into the extension of outer CoroutineScope which is likely to be an error." +
        "Use currentCoroutineContext().cancel() instead or specify the receiver of cancel() explicitly",
    ReplaceWith("currentCoroutineContext().cancel(cause)"),
    DeprecationLevel.ERROR,
)
/**
 * Inside a flow builder the FlowCollector receiver is closer than an enclosing CoroutineScope, so
 * this extension is chosen first. Its error level then makes the call fail to compile, so the
 * throwing body never runs from compiled callers.
 */
public fun FlowCollector<*>.cancel(cause: CancellationException? = null): Unit = throw noImpl()

@Deprecated(
    "coroutineContext is resolved into the property of outer CoroutineScope which is likely to be an error." +
        "Use currentCoroutineContext() instead or specify the receiver of coroutineContext explicitly",
    ReplaceWith("currentCoroutineContext()"),
    DeprecationLevel.ERROR
)
/**
 * Same shadowing as cancel: a bare coroutineContext inside a collector lambda resolves here and
 * becomes a compile error instead of reading the outer scope's context.
 */
public val FlowCollector<*>.coroutineContext: CoroutineContext get() = throw noImpl()

@Deprecated(
    "isActive is resolved into the extension of outer CoroutineScope which is likely to be an error." +
        "Use currentCoroutineContext().isActive or cancellable() operator instead or specify the receiver of isActive explicitly. " +
        "Additionally, flow {} builder emissions are cancellable by default.",
    ReplaceWith("currentCoroutineContext().isActive"),
    DeprecationLevel.ERROR
)
/**
 * A bare isActive inside a collector lambda lands here and fails to compile, rather than checking
 * the outer scope's job.
 */
public val FlowCollector<*>.isActive: Boolean get() = throw noImpl()

@Deprecated(
    "Applying 'cancellable' to a SharedFlow has no effect. " +
        "See the SharedFlow documentation on Operator Fusion.",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith("this")
)
/**
 * ReplaceWith("this") gives the IDE quick-fix that simply deletes the call, since the result would
 * equal the receiver.
 */
public fun <T> SharedFlow<T>.cancellableShared(): Flow<T> = throw noImpl()

@Deprecated(
    "Applying 'conflate' to StateFlow has no effect. " +
        "See the StateFlow documentation on Operator Fusion.",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith("this")
)
public fun <T> StateFlow<T>.conflateState(): Flow<T> = throw noImpl()

@Deprecated(
    "Applying 'distinctUntilChanged' to StateFlow has no effect. " +
        "See the StateFlow documentation on Operator Fusion.",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith("this")
)
public fun <T> StateFlow<T>.distinctUntilChangedState(): Flow<T> = throw noImpl()

@Deprecated(
    "Applying 'flowOn' to SharedFlow has no effect. " +
        "See the SharedFlow documentation on Operator Fusion.",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith("this")
)
/**
 * The context argument is never read; the declaration exists only to reject the call at compile
 * time.
 */
public fun <T> SharedFlow<T>.flowOnShared(context: CoroutineContext): Flow<T> = throw noImpl()

@Deprecated(
    "SharedFlow never completes, so this operator has no effect.",
    ReplaceWith("this"),
    DeprecationLevel.WARNING
)
/**
 * The defaults mirror Flow.retry: up to Long.MAX_VALUE retries, and a predicate that accepts every
 * cause.
 */
@kotlin.internal.InlineOnly
public inline fun <T> SharedFlow<T>.retryLimit(
    retries: Long = Long.MAX_VALUE,
    noinline predicate: suspend (cause: Throwable) -> Boolean = { true }
): Flow<T> = (this as Flow<T>).retry(retries, predicate)

@Deprecated(
    "SharedFlow never completes, so this operator has no effect.",
    ReplaceWith("this"),
    DeprecationLevel.WARNING
)
/**
 * The cast to Flow<T> makes the call bind to the general Flow operator, not back to this
 * SharedFlow overload of the same name.
 */
@kotlin.internal.InlineOnly
public inline fun <T> SharedFlow<T>.retryWhen(
    noinline predicate: suspend FlowCollector<T>.(cause: Throwable, attempt: Long) -> Boolean
): Flow<T> = (this as Flow<T>).retryWhen(predicate)

@Deprecated(
    "SharedFlow never completes, so this operator typically has not effect, it can only catch exceptions from 'onSubscribe' operator",
    ReplaceWith("this"),
    DeprecationLevel.WARNING
)
@kotlin.internal.InlineOnly
public inline fun <T> SharedFlow<T>.catchShared(noinline action: suspend FlowCollector<T>.(cause: Throwable) -> Unit): Flow<T> =
    (this as Flow<T>).catch(action)

@Deprecated(
    "SharedFlow never completes, so this terminal operation never completes.",
    level = DeprecationLevel.WARNING
)
/**
 * This is a warning, not an error, so it compiles. Because a SharedFlow never completes, the call
 * suspends until the collecting coroutine is cancelled and returns no set.
 */
@kotlin.internal.InlineOnly
public suspend inline fun <T> SharedFlow<T>.toSetUnsupported(): Set<T> = (this as Flow<T>).toSet()

@Deprecated(
    "SharedFlow never completes, so this terminal operation never completes.",
    level = DeprecationLevel.WARNING
)
@kotlin.internal.InlineOnly
public suspend inline fun <T> SharedFlow<T>.toListUnsupported(): List<T> = (this as Flow<T>).toList()

@Deprecated(
    "SharedFlow never completes, so this terminal operation never completes.",
    level = DeprecationLevel.WARNING
)
@kotlin.internal.InlineOnly
public suspend inline fun <T> SharedFlow<T>.countUnsupported(): Int = (this as Flow<T>).count()
