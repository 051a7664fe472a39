package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** When sharing starts and stops: the commands for a flow of subscriber counts. */
interface SharingStrategy {
    fun command(subscriptionCount: StateFlow<Int>): Flow<SubscriptionCommand>
}
