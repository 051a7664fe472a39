/*
 * Turns a race-lamp message body in JSON into a RaceLampInfo and looks up the gift icon URL by
 * gift id.
 */
package unnamed

import com.aig.chatroom.protocol.msg.body.MsgRaceLampBody
import com.cig.log.PPLog
import com.google.gson.Gson

class RaceLampUseCase : BaseState() {
    private val TAG = "RaceLampUseCase"
    private val gson = Gson()
    fun parseRaceLamp(body: String): RaceLampInfo? {
        // A parse failure is logged and yields null instead of throwing.
        val data = try {
            gson.fromJson(body, MsgRaceLampBody::class.java)
        } catch (e: Exception) {
            PPLog.e(TAG,"formatData:${e.localizedMessage}")
            return null
        }
        return data.run {
            // An unknown gift id gives an empty icon URL rather than null.
            RaceLampInfo(
                sAvatar = sAvatar,
                sName = sName,
                iconUrl = GiftManager.getGiftById(giftId)?.giftUrl ?: "",
                rAvatar = rAvatar,
                rName = rName,
                giftId = giftId,
                send = roomId,
                round = liveType.toLong()
            )
        }
    }
}
