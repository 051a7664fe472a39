package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow

/**
 * Integer counter implementation of StateFlow
 * @param initialValue Initial value of the state
 */
@Suppress("UNCHECKED_CAST")
class IntCounterState(initialValue: Int) : SharedFlowImpl<Int>(
    replay = 1,
    bufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST), StateFlow<Int> {
    
    init {
        tryEmit(initialValue)
    }
    
    override val value: Int
        get() = synchronized(this) { lastValue() as Int }
    
    /**
     * Tries to add [delta] to the current value of this state
     */
    fun tryAddDelta(delta: Int): Boolean {
        // Read and emit share one lock so concurrent adds are not lost; from 5, adding 2 and 3 in
        // any order gives 10.
        return synchronized(this) { tryEmit(lastValue() as Int + delta) }
    }
}
