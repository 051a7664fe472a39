package unnamed

/**
 * Read-only view of [flow] that also keeps a reference to [job].
 */
class FlowWrapper<T>(
    val flow: StateFlow<T>,
    val job: Job?
) : StateFlow<T> by flow, CancellableFlow<T>, FusibleFlow<T> {

    /**
     * Fusion with a new context, capacity or overflow policy is handled by fuseStateFlow.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, capacity, onBufferOverflow)
}
