package com.jalberex.video.chat.business.match.game

import androidx.lifecycle.MutableLiveData
import com.aig.pepper.proto.JalberexSysStrategyConfig
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseViewModel
import com.jalberex.video.chat.business.message.vo.ChatEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppContextProvider
import unnamed.AppExecutors
import unnamed.MatchPrepareState
import unnamed.MatchRepo
import unnamed.MatchStateTracker
import unnamed.PhoneCallRepo
import unnamed.ResourceProvider
import unnamed.UserManager
import javax.inject.Inject

/**
 * The random match page's model: its state machine, the queue on the server, the match the
 * server answered with and the user it is with, and the prepare step of that match.
 */
class MatchViewModel @Inject constructor(
    val stateMachine: MatchStateTracker,
    private val matchRepo: MatchRepo,
    private val phoneCallRepo: PhoneCallRepo,
    private val appExecutors: AppExecutors
) : BaseViewModel() {

    private val scope = MainScope()

    /** The uid of the matched user; null while nobody is matched. */
    val matchedUid = MutableLiveData<Long?>()

    /** Set when the page goes away, so the match that ends then also frees the machine. */
    var needRelease = false

    /** Set while the user waits in the queue and no match message has come. */
    var isMatching = false

    /** The match message (2061) the server answered with. */
    val matchedEntity = MutableLiveData<ChatEntity>()

    /** The uid of the user the match message is with. */
    val chatWithId = MutableLiveData<Long>()

    /** The match tickets the user holds; one is spent on a match before diamonds are. */
    val ticketBalance = MutableLiveData<Int>()

    /** The match's settings, as the server gave them when the user joined the queue. */
    var matchConfig: JalberexSysStrategyConfig.JalberexSysStrategyConfigRes =
        JalberexSysStrategyConfig.JalberexSysStrategyConfigRes.getDefaultInstance()

    /** The prepare step of the current match; null before the first match. */
    var prepareState: MatchPrepareState? = null

    private var startJob: Job? = null

    /** Joins the queue on the server, with the match's settings loaded first; a refusal shows its code and ends the match. */
    fun startMatch() {
        isMatching = true
        startJob = scope.launch {
            matchRepo.loadConfig()?.let { matchConfig = it }
            val code = matchRepo.startMatch(UserManager.getUid())?.code ?: 0
            if (code != 0) {
                ResourceProvider.showErrorToast(AppContextProvider.wrap(BMApplication.appContext), code)
                stateMachine.setState("wait", "over")
            }
        }
    }

    /** Leaves the queue, once the request that joined it is done. */
    fun cancelMatch() {
        isMatching = false
        val start = startJob
        scope.launch {
            start?.join()
            matchRepo.cancelMatch(UserManager.getUid())
        }
    }

    fun onMatchAccepted() {
        matchedUid.value = matchedEntity.value?.chatWithId
    }

    /** Makes the prepare step of the accepted match. */
    fun onPrepareToPlay() {
        val entity = matchedEntity.value ?: return
        prepareState = MatchPrepareState(
            entity.chatWithId, entity, matchConfig, ticketBalance, phoneCallRepo, matchRepo, stateMachine, appExecutors
        )
    }

    fun resetMatch() {
        matchedUid.value = null
    }

    fun release() {
        needRelease = false
        stateMachine.clearHistory()
    }
}
