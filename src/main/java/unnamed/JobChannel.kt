/*
 * Joins a coroutine and a channel in one object: channel operations go to the wrapped channel,
 * while the job's lifecycle closes or cancels it. Normal completion closes the channel,
 * cancellation closes it with the cause, and cancelling from outside cancels both with the same
 * CancellationException. Closing the channel also starts a coroutine created inactive.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException

internal open class JobChannel<E>(
    parentContext: CoroutineContext,
    private val _channel: Channel<E>,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob = false, active = active),
    Channel<E> by _channel,
    ProducerScope<E> {

    init {
        // The parent is attached here rather than by the superclass constructor, so _channel is
        // already assigned if attaching triggers callbacks at once.
        initParentJob(parentContext[Job])
    }

    /**
     * Senders get this object, so their close goes through the override below and starts the
     * coroutine.
     */
    override val channel: SendChannel<E> get() = this

    override val isActive: Boolean get() = super.isActive

    // closing the channel also starts the coroutine
    override fun close(cause: Throwable?): Boolean {
        val closed = _channel.close(cause)
        start()
        return closed
    }

    public override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close returns false when the channel was already closed; the cause is then passed to the
        // context's exception handler unless the job marked it handled.
        if (!_channel.close(cause)) {
            if (!handled) {
                handleCoroutineException(context, cause)
            }
        }
    }

    public override fun onCompleted(value: Unit) {
        _channel.close()
    }

    /** @suppress **/
    @Deprecated(
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
        level = DeprecationLevel.HIDDEN
    )
    public override fun cancel(cause: Throwable?): Boolean {
        // A null cause becomes a JobCancellationException that names this job.
        val exception = cause ?: JobCancellationException(cancellationExceptionMessage(), null, this)
        cancelInternal(exception)
        return true // cancelling always successful
    }

    public override fun cancel(cause: CancellationException?) {
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    public override fun cancelInternal(cause: Throwable) {
        // Converting first gives the channel and the coroutine the same exception.
        val exception = cause.toCancellationException()
        _channel.cancel(exception)
        cancelCoroutine(exception)
    }

    public fun underlyingChannel() = _channel

}
