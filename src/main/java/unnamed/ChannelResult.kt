/*
 * Wraps a channel operation's outcome in one untyped field. Any ordinary value means success, the
 * one shared Failed instance means a plain failure, and a Closed instance, which is also a Failed,
 * carries the close cause. Every check and getter branches on these two types, and the companion
 * factories build the three cases.
 */
package unnamed

import kotlin.jvm.JvmInline
import kotlinx.coroutines.InternalCoroutinesApi

@JvmInline
value class ChannelResult<out T> @PublishedApi internal constructor(@PublishedApi internal val value: Any?) {

    val isSuccess: Boolean
        get() = value !is Failed

    val isFailure: Boolean
        get() = value is Failed

    val isClosed: Boolean
        get() = value is Closed

    fun getOrNull(): T? {
        return if (value is Failed) null else value as T?
    }

    fun exceptionOrNull(): Throwable? {
        return (value as? Closed)?.cause
    }

    /**
     * A Closed result with a cause rethrows that cause. A plain failure, or a Closed result with a
     * null cause, throws IllegalStateException instead.
     */
    fun getOrThrow(): T {
        if (value is Failed) {
            exceptionOrNull()?.let { throw it }
            throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $value")
        }
        return value as T
    }

    override fun toString(): String =
        if (value is Closed) value.toString() else "Value($value)"

    @InternalCoroutinesApi
    companion object {
        private val failed = Failed()

        @InternalCoroutinesApi
        fun <T> success(value: T): ChannelResult<T> = ChannelResult<T>(value)
        @InternalCoroutinesApi
        fun <T> failure(): ChannelResult<T> = ChannelResult<T>(failed)
        @InternalCoroutinesApi
        fun <T> closed(cause: Throwable?): ChannelResult<T> = ChannelResult<T>(Closed(cause))
    }

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(@JvmField val cause: Throwable?) : Failed() {
        /**
         * Two Closed results are equal when their causes are equal, and a null cause hashes to 0.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }
}
