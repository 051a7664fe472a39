/*
 * Emits START once, the first time the subscription count becomes positive, and never emits a stop
 * command afterwards. The started flag is local to each collection of the returned flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

public class LazySharingStrategy internal constructor() : SharingStrategy {
    
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SubscriptionCommand> = flow {
        var started = false
        subscriptionCount.collect { count ->
            if (count > 0 && !started) {
                started = true
                emit(SubscriptionCommand.START)
            }
            // Note: once started, never stops
        }
    }
    
    override fun toString(): String = "SharingStarted.Lazily"
}
