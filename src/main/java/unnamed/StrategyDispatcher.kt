/*
 * Turns a strategy response into scheduled chat messages. dispatchStrategy pairs each user info
 * with the JSON message list at the same index in strategys, decodes it through Gson and computes
 * an absolute send time for each message. It then hands each message to fillChatEntity, which
 * picks a command code and protobuf body from chat_msg_type and passes the entity through
 * updateMessage. Results go to StrategyMessageStore through buildMessage and then saveMessage: in
 * dispatchStrategy, or, for question-and-answer messages, inside fillChatEntity together with the
 * parsed reply tree.
 */
package unnamed

import com.aig.cloud.im.proto.AigIMContent.MsgImg
import com.aig.cloud.im.proto.AigIMContent.MsgMaterialComplete
import com.aig.cloud.im.proto.AigIMContent.MsgPhoneCall
import com.aig.cloud.im.proto.AigIMContent.MsgQA
import com.aig.cloud.im.proto.AigIMContent.MsgTxt
import com.aig.cloud.im.proto.AigIMContent.MsgVedio
import com.aig.cloud.im.proto.AigIMContent.MsgVoice
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.message.vo.ConfigConsts
import com.jalberex.video.chat.business.message.vo.MsgNormalEntity
import com.jalberex.video.chat.business.strategy.vo.StrategyReqRes
import com.jalberex.video.chat.business.strategy.vo.StrategyUserInfoEntity
import com.google.gson.Gson
import unnamed.ChatMessageUpdater.updateMessage
import org.json.JSONArray

object StrategyDispatcher {

    val gson = Gson()

    /**
     * Send times are chained. Within one user's list, each message follows the one before it by
     * delay_second. Each later user's list starts from the first message of the previous list, not
     * its last. Throws if res, userInfos or strategys is null, if strategys is shorter than
     * userInfos, or if a decoded list is empty.
     */
    fun dispatchStrategy(res: StrategyReqRes?) {
        val infos = res?.userInfos
        val strategyIds = res?.strategys
        val now = System.currentTimeMillis()
        // send time of the previous strategy's first message
        var groupStartMs = 0L
        for (i in infos!!.indices) {
            val entity = infos[i]
            // timeDelay is in seconds and is scaled to match the millisecond delay_millinTime
            // clock.
            val userDelayMs = entity.timeDelay * 1000
            val msgsAsString = strategyIds!![i]
            val type = MsgNormalListToken().type
            val msgs = gson.fromJson<List<MsgNormalEntity>>(msgsAsString, type)
            // Example: with now at 1,000,000 ms, user 0 with timeDelay 2 and delay_second 3 then 5
            // gives 1,005,000 and 1,010,000. User 1 with timeDelay 1 and a first delay_second of 4
            // then starts at 1,005,000 + 5,000 = 1,010,000.
            if (i == 0) {
                msgs[0].delay_millinTime =
                    msgs[0].delay_second.toInt() * 1000 + now + userDelayMs
                groupStartMs = msgs[0].delay_millinTime
            } else {
                groupStartMs += msgs[0].delay_second.toInt() * 1000 + userDelayMs
                msgs[0].delay_millinTime = groupStartMs
            }
            // Message 0 was timed above, so only later messages are offset, each from a
            // predecessor already processed in this loop.
            for (j in msgs.indices) {
                val msg = msgs[j]
                if (j != 0) {
                    msg.delay_millinTime = msgs[j - 1].delay_millinTime +
                            msg.delay_second.toInt() * 1000L
                }
                // The payload in text form: the content for text messages, and the link placed
                // into the protobuf body for media.
                val url = msg.msg.toString()
                val chatEntity = ChatEntity()
                fillChatEntity(res, msg, chatEntity, url, entity)
                val samsTime = StrategyMessageStore.buildMessage(chatEntity, msg, entity)
                // Question-and-answer entities (2025) were already saved inside fillChatEntity
                // together with their reply tree, so they are not saved again here.
                if (chatEntity.cmd != 2025) StrategyMessageStore.saveMessage(samsTime, null, res)
            }
        }
    }

    /**
     * Sets message.cmd and message.body from chat_msg_type, and each branch calls updateMessage
     * with the same code it stored in cmd. A type that matches no branch leaves the entity
     * untouched. Revoke times come from undo_second truncated, so 2.9 becomes 2.
     */
    fun fillChatEntity(res: StrategyReqRes?, strategyMessage: MsgNormalEntity,
         message: ChatEntity, url: String, user: StrategyUserInfoEntity,
    ) {
        val chatMsgType = strategyMessage.chat_msg_type.toInt()
        when {
            chatMsgType == ConfigConsts.CHAT_MSG_TEXT -> {
                message.cmd = 2001
                message.body = MsgTxt.newBuilder().setRevokeSeconds(strategyMessage.undo_second.toFloat().toLong()).setContent(url).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2001)
            }

            chatMsgType == ConfigConsts.CHAT_MSG_IMAG -> {
                message.cmd = 2003
                message.body = MsgImg.newBuilder().setOrigWight(strategyMessage.img_width.toInt()).setOrigHeight(
                    strategyMessage.img_height.toInt()).setRevokeSeconds(strategyMessage.undo_second.toFloat()
                    .toLong()).setOrigUrl(url).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2003)
            }

            // msg is cast to String for the spoken text, while url holds its toString as the audio
            // link; a msg that is not a String throws.
            chatMsgType == ConfigConsts.CHAT_MSG_VOICE -> {
                message.cmd = 2005
                message.body = MsgVoice.newBuilder().setRevokeSeconds(strategyMessage.undo_second.toFloat().toLong())
                    .setVoiceSeconds(strategyMessage.duration_second.toInt()).setVoiceUrl(url).setContent(strategyMessage.msg as String).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2005)
            }

           // The same url fills both the first-frame field and the video link.
           chatMsgType == ConfigConsts.CHAT_MSG_VIDEO -> {
                message.cmd = 2007
                message.body = MsgVedio.newBuilder().setRevokeSeconds(strategyMessage.undo_second.toFloat()
                        .toLong()).setFirstFrame(url).setVedioUrl(url).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2007)
            }

            // Video and voice calls share command 2023 and differ only by call type, 2 for video
            // and 1 for voice. duration_second goes into the DingdingKeepSecond field.
            chatMsgType == ConfigConsts.CHAT_MSG_VIDEO_CALL -> {
                message.cmd = 2023
                message.body = MsgPhoneCall.newBuilder().setDingdingKeepSecond(strategyMessage.duration_second.toInt()).setCallType(2).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2023)
            }

            chatMsgType == ConfigConsts.CHAT_MSG_VOICE_CALL -> {
                message.cmd = 2023
                message.body = MsgPhoneCall.newBuilder().setDingdingKeepSecond(strategyMessage.duration_second.toInt()).setCallType(1).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2023)
            }

            chatMsgType == ConfigConsts.CHAT_MSG_MATERIAL_COMPLETE -> {
                message.cmd = 2050
                message.body = MsgMaterialComplete.newBuilder().setContent(strategyMessage.msg as String).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2050)
            }

            // Input messages carry no body; only the command code is set.
            chatMsgType == ConfigConsts.CHAT_MSG_INPUT -> {
                message.cmd = 2053
                updateMessage(message, ChatCenter.messageContext, 2053)
            }

            // Here msg is a list decoded by Gson. It is read as an array of objects, each with one
            // trigger-text key that maps label ids to arrays of reply entries. Each reply becomes
            // its own ChatEntity, grouped under strategyFlow[trigger][label]. The question entity
            // is then built and saved here along with that tree.
            chatMsgType == ConfigConsts.CHAT_MSG_QA -> {

                // Gathers label ids from all elements in order, so the same id can appear more
                // than once.
                val labels = ArrayList<String>()
                var id: String
                val jsonArray = JSONArray(strategyMessage.msg as List<*>)
                val strategyFlow = HashMap<String, HashMap<String, java.util.ArrayList<Any>>>()
                // After the loop this holds only the last element's trigger, which becomes the
                // question content.
                var triggerText = ""
                for (i in 0 until jsonArray.length()) {
                    //第i条策略
                    val map = HashMap<String, ArrayList<Any>>()
                    val element = jsonArray.getJSONObject(i)
                    // Only the first key of each element is read; an empty object throws.
                    triggerText = element.keys().next()
                    val element1 = element.getJSONObject(triggerText)
                    val keys = element1.keys()
                    while (keys.hasNext()) {
                        id = keys.next()
                        labels.add(id)
                        val element2 = element1.getJSONArray(id)
                        val list = ArrayList<Any>()
                        for (j in 0 until element2.length()) {
                            val entry = element2.getJSONObject(j)
                            val message2 = ChatEntity()
                            // Types arrive as numeric text, so "1.0" goes through Float to become
                            // 1.
                            val type =
                                element2.getJSONObject(j).getString("chat_msg_type").toFloat().toInt()
                            val content = entry.getString("msg")
                            val duration = entry.getString("duration_second").toFloat().toInt()
                            val revokeSeconds = entry.getString("undo_second").toFloat().toLong()
                            // Uses the same mapping as the outer when, but reads its fields from
                            // the JSON entry; for voice, content serves as both the link and the
                            // text.
                            when {
                                type == ConfigConsts.CHAT_MSG_TEXT -> {
                                    message2.cmd = 2001
                                    message2.body =
                                        MsgTxt.newBuilder().setRevokeSeconds(revokeSeconds)
                                            .setContent(content).build().toByteString()
                                    updateMessage(message2, ChatCenter.messageContext, 2001)
                                }

                                type == ConfigConsts.CHAT_MSG_IMAG -> {
                                    // Image sizes are read as doubles and truncated to whole
                                    // pixels.
                                    val width = entry.getDouble("img_width").toInt()
                                    val height = entry.getDouble("img_height").toInt()
                                    message2.cmd = 2003
                                    message2.body =
                                        MsgImg.newBuilder().setOrigWight(width).setOrigHeight(height)
                                            .setRevokeSeconds(revokeSeconds).setOrigUrl(content)
                                            .build().toByteString()
                                    updateMessage(message2, ChatCenter.messageContext, 2003)
                                }

                                type == ConfigConsts.CHAT_MSG_VOICE -> {
                                    message2.cmd = 2005
                                    message2.body =
                                        MsgVoice.newBuilder().setRevokeSeconds(revokeSeconds)
                                            .setVoiceSeconds(duration).setVoiceUrl(content)
                                            .setContent(content).build().toByteString()
                                    updateMessage(message2, ChatCenter.messageContext, 2005)
                                }

                                type == ConfigConsts.CHAT_MSG_VIDEO -> {
                                    message2.cmd = 2007
                                    message2.body =
                                        MsgVedio.newBuilder().setRevokeSeconds(revokeSeconds)
                                            .setFirstFrame(content).setVedioUrl(content).build()
                                            .toByteString()
                                    updateMessage(message2, ChatCenter.messageContext, 2007)
                                }

                                type == ConfigConsts.CHAT_MSG_VIDEO_CALL -> {
                                    message2.cmd = 2023
                                    message2.body = MsgPhoneCall.newBuilder()
                                        .setDingdingKeepSecond(duration).setCallType(2).build()
                                        .toByteString()
                                    updateMessage(message2, ChatCenter.messageContext, 2023)
                                }

                                type == ConfigConsts.CHAT_MSG_VOICE_CALL -> {
                                    message2.cmd = 2023
                                    message2.body = MsgPhoneCall.newBuilder()
                                        .setDingdingKeepSecond(duration).setCallType(1).build()
                                        .toByteString()
                                    updateMessage(message2, ChatCenter.messageContext, 2023)
                                }

                                type == ConfigConsts.CHAT_MSG_MATERIAL_COMPLETE -> {
                                    message2.cmd = 2050
                                    message2.body =
                                        MsgMaterialComplete.newBuilder().setContent(content).build()
                                            .toByteString()
                                    updateMessage(message2, ChatCenter.messageContext, 2050)
                                }

                                type == ConfigConsts.CHAT_MSG_INPUT -> {
                                    message2.cmd = 2053
                                    updateMessage(message2, ChatCenter.messageContext, 2053)
                                }
                            }
                            // These fields are set for every reply, including types no branch
                            // matched, which get no cmd or body.
                            message2.type = type
                            // Kept in seconds, unlike the millisecond send times computed in
                            // dispatchStrategy.
                            message2.delayTime = entry.getString("delay_second").toFloat().toLong()
                            message2.sendUid = user.uid
                            // Sender and chat partner are both the strategy user, so the reply
                            // belongs to that user's conversation.
                            message2.chatWithId = user.uid
                            message2.revokeSeconds = revokeSeconds
                            // Joins strategyType, loginDays, the strategy user's uid and the
                            // current user's id, then adds hashKey of the entry's text with
                            // backslashes removed. A null res puts the text null in those places.
                            message2.msgId = "strategy-" + res?.strategyType + "-" + res?.loginDays + "-" + user.uid + "-" + UserManager.currentUserId() + "_" + hashKey(element2.getString(j).replace("\\", ""))
                            list.add(message2)
                        }

                        // A label repeated within one element replaces its earlier reply list; a
                        // trigger repeated across elements likewise replaces the earlier map.
                        map[id] = list
                    }
                    strategyFlow[triggerText] = map
                }
                message.cmd = 2025
                val builder = MsgQA.newBuilder()
                    .setRevokeSeconds(strategyMessage.undo_second.toFloat().toLong())
                    .setContent(triggerText).addAllLabels(labels)
                // Throws if res or loginDays is null.
                message.body = builder.setDay(res?.loginDays!!).build().toByteString()
                updateMessage(message, ChatCenter.messageContext, 2025)
                val dispatch1 = StrategyMessageStore
                val samsTime = dispatch1.buildMessage(message, strategyMessage, user)
                // strategyFlow is saved with the question so the reply tree is stored beside it;
                // dispatchStrategy then skips its own save for cmd 2025.
                dispatch1.saveMessage(samsTime, strategyFlow, res)
            }
        }
    }
}
