package unnamed

import javax.inject.Inject
import kotlinx.coroutines.launch

/** Follows and unfollows a user from a use case, on the server, while the use case is open. */
class FollowUseCase @Inject constructor(private val followRepository: FollowRepository) : BaseState() {
    fun follow(uid: Long) {
        scope.launch { followRepository.followAdd(uid) }
    }

    fun unfollow(uid: Long) {
        scope.launch { followRepository.followCancel(uid) }
    }
}
