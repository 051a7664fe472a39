/*
 * Exposes a ReceiveChannel as a Flow that fits into the kotlinx.coroutines channel-flow fusion
 * machinery. Without a fused buffer or context, collection reads the channel directly. Once
 * operators set a capacity, collection goes through the base ChannelFlow, which runs collectTo in
 * a producer coroutine. When consume is set, the consumed flag allows only one collection or
 * produce call.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAllImpl
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector

private class ChannelAsFlow<T>(
    private val channel: ReceiveChannel<T>,
    private val consume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Goes from 0 to 1 on the first consuming use, so any later attempt sees 1 and fails;
     * non-consuming flows never touch it.
     */
    private val consumed = atomic(0)

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when channel's integration capacity is not supplied
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            checkConsumedOnce()
            collector.emitAllImpl(channel, consume)
        } else {
            super.collect(collector)
        }
    }

    override suspend fun collectTo(scope: ProducerScope<T>)  =
        SendingCollector(scope).emitAllImpl(channel, consume)

    private fun checkConsumedOnce() {
        if (consume && consumed.getAndSet(1) != 0)
            error("ReceiveChannel.consumeAsFlow can be collected just once")
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        checkConsumedOnce()
        // With no fused capacity the source channel is handed back as is, with no extra coroutine
        // or buffer.
        return if (capacity == Channel.OPTIONAL_CHANNEL) channel else super.produceImpl(scope)
    }

    override fun additionalToStringProps() = "channel=$channel"
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelAsFlow(channel, consume, context, capacity, onBufferOverflow)

    /**
     * Drops context and capacity, giving back the unbuffered fast-path form.
     */
    override fun dropChannelOperators(): Flow<T> = ChannelAsFlow(channel, consume)
}
