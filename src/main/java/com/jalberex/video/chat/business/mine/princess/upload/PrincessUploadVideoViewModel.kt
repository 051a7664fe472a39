package com.jalberex.video.chat.business.mine.princess.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aig.pepper.proto.UserMediaEdit
import com.jalberex.video.chat.business.mine.vo.PrincessGradeAndMediaEntity
import javax.inject.Inject
import unnamed.MineRepository
import unnamed.Resource

/**
 * The princess intro video on the server: its review status and current video, and the edit that
 * sets an uploaded video and cover as the new one.
 */
class PrincessUploadVideoViewModel @Inject constructor(private val repository: MineRepository) : ViewModel() {

    fun getGradeAndMedia(): LiveData<Resource<PrincessGradeAndMediaEntity>> = repository.getPrincessGradeAndMedia()

    fun editMedia(videoUrl: String, coverUrl: String): LiveData<Resource<UserMediaEdit.UserMediaEditRes>> =
        repository.editMedia(UserMediaEdit.UserMediaEditReq.newBuilder().setUrl(videoUrl).setCoverUrl(coverUrl).build())
}
