/*
 * Wraps a CoroutineDebugRecord with a context, reading each value from the record once at
 * construction.
 */
package unnamed

class DebugCoroutineInfo(
    source: CoroutineDebugRecord,
    val context: CoroutineContextBase
) {
    val parent: CoroutineFrame? = source.parent
    val sequenceNumber: Long = source.sequenceNumber
    val creationStackTrace: List<StackTraceElement> = source.creationStackTrace()
    val state: String = source.state
    val lastObservedThread: Thread? = source.lastObservedThread
    val ownerJob: CoroutineFrame? = source.ownerJob()

    /**
     * Makes the JVM getter name lastObservedStackTrace rather than the default get-prefixed name.
     */
    @get:JvmName("lastObservedStackTrace")
    val lastObservedStackTrace: List<StackTraceElement> = source.lastObservedStackTrace()
}
