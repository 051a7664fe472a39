/*
 * Runs the charging step of a matched call and can leave the match early. deduct posts a
 * stream-status request over OkHttp; the callback hands the parsed result back, and the handler
 * ignores it unless the user id and MatchState.currentHisId still equal the values sent. A success
 * code spends one match ticket if any remain, otherwise the configured diamond cost. Listed error
 * codes or repeated failures move the tracker to the over state, and retryCount is shared across
 * retries, so only the first call resets it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.aig.cloud.im.proto.AigIMContent
import com.aig.pepper.proto.JalberexSysStrategyConfig
import com.aig.pepper.proto.MultiliveOut
import com.aig.pepper.proto.MultiliveStreamStatus
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.message.vo.ChatEntity
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class MatchPrepareState(
    val userId: Long, val imMatchData: ChatEntity, private val matchConfig: JalberexSysStrategyConfig.JalberexSysStrategyConfigRes, private val ticketBalanceLiveData: MutableLiveData<Int>,
    val phoneCallRepo: PhoneCallRepo, private val matchRepo: MatchRepo,
    val stateDispatcher: MatchStateTracker, private val appExecutors: AppExecutors
) : BaseState(), MatchLifecycle {
    /**
     * Counts retries in the current deduct sequence and is reset only when deduct is called with
     * isNeedReset true.
     */
    private var retryCount = 0

    /**
     * Leaves the multi-live room for the matched chat and then marks the match over; it does
     * nothing if the chat message is not a match multi-live message.
     */
    fun finishMatch() {
        scope.launch {
            val matchMutiLive = imMatchData.msg as? AigIMContent.MsgMatchMutiLive ?: return@launch
            val request = MultiliveOut.MultiliveOutReq.newBuilder()
                .setRid(imMatchData.chatWithId)
                .setMultiLiveId(matchMutiLive.applyMultiLiveId)
                .setAutoOut(0).build()
            phoneCallRepo.multiliveOut(request)
            stateDispatcher.setState("prepare_to_play", "over")
        }
    }

    fun deduct(isNeedReset: Boolean = true) {
        if (isNeedReset) {
            retryCount = 0
        }
        // postMatchDeduct would also drop a zero uid silently, so the match is ended here instead
        // of waiting for a callback that never comes.
        if (userId == 0L) {
            PPLog.w("match_tag", "uid\u4e3a\u7a7a\uff0c\u6263\u94bb\u5931\u8d25")
            stateDispatcher.setState("prepare_to_play", "over")
            return
        }
        // MatchState.currentHisId is read at send time and passed along, so the callbacks can tell
        // whether the match has changed since.
        postMatchDeduct(userId, MatchState.currentHisId, success = { matchDeductRes, uid, hisId ->
            PPLog.d(
                "match_tag",
                "matchDeduct uid:$userId" + " matchedUid:$uid" + "\uff0cliveId:$hisId" + " currentHisId:" + MatchState.currentHisId
            )
            if (userId == uid) {
                // A reply for an older match id is dropped, so a late result cannot charge or end
                // the current match.
                if (MatchState.currentHisId == hisId) {
                    when (matchDeductRes.code) {
                        0 -> {
                            // This runs on the OkHttp callback thread, so the new count is written
                            // to the LiveData on the main thread.
                            var ticket = ticketBalanceLiveData.value ?: 0
                            if (ticket > 0) {
                                ticket--
                                appExecutors.mainThread().execute {
                                    ticketBalanceLiveData.value = ticket
                                }
                            } else {
                                // With no tickets left the match is paid in diamonds; with a
                                // balance of 50 and a cost of 60, the result -10 fails takeIf and
                                // the balance is left unchanged.
                                val matchAmount: Int = MatchConfigHelper.matchDiamondCost(matchConfig)
                                AccountSession.diamondBalance()?.let { diamondBalance ->
                                    appExecutors.mainThread().execute {
                                        diamondBalance.minus(matchAmount).takeIf { it >= 0 }?.let { leftAmount ->
                                            AccountSession.updateDiamond(leftAmount)
                                        }
                                    }
                                }
                            }
                        }

                        // These codes end the match at once with an error toast and are not
                        // retried.
                        3006, 3009, 10029, 3002, 3003 -> {
                            //匹配终止
                            appExecutors.mainThread().execute {
                                ResourceProvider.showErrorToast(AppContextProvider.wrap(BMApplication.appContext), matchDeductRes.code)
                                stateDispatcher.setState("prepare_to_play", "over")
                            }
                        }

                        else -> {
                            // retryCount starts at 0 and grows by one per retry, so the request is
                            // sent at most five times, at counts 0 to 4, and the fifth failure
                            // ends the match.
                            if (retryCount > 3) {
                                appExecutors.mainThread().execute {
                                    stateDispatcher.setState(
                                        "prepare_to_play",
                                        "over"
                                    )
                                }
                            } else {
                                // Passing false keeps the count instead of resetting it, which is
                                // what bounds the retries.
                                retryCount++
                                deduct(false)
                            }
                        }
                    }
                }
            }
        }, error = { uid, hisId ->
            if (userId == uid) {
                if (MatchState.currentHisId == hisId) {
                    // Network and read failures share the same retry limit as unknown result
                    // codes.
                    if (retryCount > 3) {
                        appExecutors.mainThread().execute {
                            stateDispatcher.setState(
                                "prepare_to_play",
                                "over"
                            )
                        }
                    } else {
                        retryCount++
                        deduct(false)
                    }
                }
            }
        })
    }

    /**
     * Adapts the OkHttp callback to the two lambdas and carries the uid and hisId of the request,
     * so the handlers can check them against current state.
     */
    class MatchDeductCallback internal constructor(
        private val failureCallback: Function2<Long, Long, Unit>,
        private val uid: Long,
        private val hisId: Long,
        private val success: Function3<MultiliveStreamStatus.MultiliveStreamStatusRes, Long, Long, Unit>
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            PPLog.d("match_tag", "matchDeduct onFailure:$e")
            failureCallback.invoke(uid, hisId)
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            PPLog.d("------" + "matchDeduct code:" + response.code)
            // Anything other than a 200 with a body counts as a failure and goes down the retry
            // path.
            if (response.body != null && response.code == 200) {
                val body = response.body!!
                // A body that fails to read or parse as protobuf is handled the same way as a
                // network failure.
                val matchDeductRes = try {
                    MultiliveStreamStatus.MultiliveStreamStatusRes.parseFrom(body.bytes())
                } catch (e: IOException) {
                    PPLog.d("match_tag", "matchDeduct read failed:$e")
                    failureCallback.invoke(uid, hisId)
                    return
                }
                PPLog.d("match_tag", "MatchDeductRes code:" + matchDeductRes.code)
                success.invoke(matchDeductRes, uid, hisId)
            } else {
                response.close()
                failureCallback.invoke(uid, hisId)
            }
        }
    }

    /**
     * Returns without sending anything, and without calling either callback, when uid is 0.
     */
    fun postMatchDeduct(
        uid: Long,
        hisId: Long,
        success: (MultiliveStreamStatus.MultiliveStreamStatusRes, Long, Long) -> Unit,
        error: (Long, Long) -> Unit
    ) {
        if (uid == 0L) {
            return
        }
        val client = HttpClientHolder.okHttpClient()
        val request = Request.Builder()
            .url(ApiHosts.baseUrl() + "multilive/pepper/multilive/stream/status")
            .post(
                RequestBody.create(
                    "application/x-protobuf".toMediaTypeOrNull(),
                    MultiliveStreamStatus.MultiliveStreamStatusReq.newBuilder().setRid(uid).setMulType(1)
                        .setMultiLiveId(hisId).setStatus(1).build().toByteArray()
                )
            ).build()
        // enqueue runs the call asynchronously, so both callbacks run on an OkHttp worker thread
        // rather than the caller's thread.
        client.newCall(request).enqueue(MatchDeductCallback(error, uid, hisId, success))
    }
}
