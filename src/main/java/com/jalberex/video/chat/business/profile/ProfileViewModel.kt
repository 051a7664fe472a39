package com.jalberex.video.chat.business.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aig.pepper.proto.FollowAdd
import javax.inject.Inject
import unnamed.FollowRepository
import unnamed.Resource

/**
 * A user's profile as the pages that show one act on it: following the user on the server.
 */
class ProfileViewModel @Inject constructor(private val followRepository: FollowRepository) : ViewModel() {

    fun followAdd(uid: Long): LiveData<Resource<FollowAdd.FollowAddRes>> =
        followRepository.followAdd(FollowAdd.FollowAddReq.newBuilder().setFuid(uid).build())
}
