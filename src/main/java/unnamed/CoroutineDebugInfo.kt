/*
 * Copies a coroutine's debug details into a serializable object at construction: id, dispatcher
 * text and name come from the context, while message, last thread state and name, stack trace and
 * sequence number come from the snapshot.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class CoroutineDebugInfo(
    source: CoroutineSnapshot,
    context: CoroutineContext
) : Serializable {

    /**
     * Each of these three values is null when the context lacks that element.
     */
    public val coroutineId = context[CoroutineId]?.id
    public val dispatcher = context[CoroutineDispatcher]?.toString()
    public val name = context[CoroutineName]?.name

    public val message = source.message

    /**
     * The state of the last observed thread as given by [Thread.State]
     */
    public val state = source.thread?.state?.toString()

    /**
     * The last observed thread
     */
    public val lastObservedThreadName = source.thread?.name

    public val lastObservedStackTrace: List<StackTraceElement> = source.stackTrace()

    public val sequenceNumber: Long = source.sequenceNumber
}
