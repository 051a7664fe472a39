package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Emits a single START command, so sharing begins right away.
 */
class SharingStartedEagerly : SharingStrategy {
    /**
     * subscriptionCount is ignored, so sharing starts at once and is never stopped.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SubscriptionCommand> {
        return flowOf(SubscriptionCommand.START)
    }

    override fun toString(): String = "SharingStarted.Eagerly"
}
