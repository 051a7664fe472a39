package com.jalberex.video.chat.business.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.aig.pepper.proto.UserStrategyQMsgSubmit
import com.google.gson.Gson
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelFragment
import com.jalberex.video.chat.business.mine.vo.PrincessGradeAndMediaEntity
import com.jalberex.video.chat.business.profile.vo.ProfileResEntity
import javax.inject.Inject
import unnamed.LoadState
import unnamed.MineRepository
import unnamed.Resource
import unnamed.putMmkvValue

/**
 * The Mine page's data from the server: the user's profile, the princess intro video on file, and
 * the greeting messages the princess saves.
 */
class MineViewModel @Inject constructor(private val repository: MineRepository) : ViewModel() {

    fun getProfile(uid: Long): LiveData<Resource<ProfileResEntity>> = repository.getProfile(uid)

    fun getPrincessGradeAndMedia(): LiveData<Resource<PrincessGradeAndMediaEntity>> =
        repository.getPrincessGradeAndMedia()

    /**
     * Saves the greeting rows being edited ([AutoMessageModelFragment.autoMessages]), those with
     * content, as the messages of account [uid].
     */
    fun saveAutoMessage(uid: Long) = saveAutoMessage(
        uid, Gson().toJson(AutoMessageModelFragment.autoMessages.orEmpty().filter { it.content != "" })
    )

    /**
     * Submits the greeting rows (as JSON) of account [uid]. Once the server took them they are the
     * account's message setting, which UserConfigs.autoMessageJson() reads.
     */
    fun saveAutoMessage(uid: Long, json: String) {
        val request = UserStrategyQMsgSubmit.UserStrategyQMsgSubmitReq.newBuilder()
            .setUid(uid)
            .setContent(json)
            .build()
        val result = repository.submitStrategyQMsg(request)
        result.observeForever(object : Observer<Resource<UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes>> {
            override fun onChanged(resource: Resource<UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes>) {
                if (resource.status == LoadState.LOADING) return
                result.removeObserver(this)
                if (resource.status == LoadState.SUCCESS && resource.data?.code == 0) json.putMmkvValue("setting", uid.toString())
            }
        })
    }
}
