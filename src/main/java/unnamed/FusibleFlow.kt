package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

/**
 * A [Flow] that can be fused with subsequent context and buffering operators.
 */
public interface FusibleFlow<out T> : Flow<T> {
    /**
     * Fuses this flow with the given [context], [capacity] and [onBufferOverflow] into a single flow.
     */
    public fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}
