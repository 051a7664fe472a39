package unnamed

/** A broadcast message of the real-time channel, as [BroadcastMsgCache] queues it: its text. */
class MessageRtmV9(val content: String) {
    override fun toString() = content
}
