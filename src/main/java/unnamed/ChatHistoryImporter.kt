/*
 * Turns the scripted chat messages held in a strategy history record into chat entities and stores
 * them as pending strategy rows. The single method unwraps a doubly encoded JSON payload and picks
 * the message array whose key equals the given question. It rebuilds each entry as a protobuf body
 * matching its type, and ChatCenter's message context parses that body into the entity's msg.
 * Receive times are chained, so each message is scheduled relative to the one before it. Rows are
 * written through MessageDao only after every message has parsed, and only when no row exists yet
 * for the same msgId and chatWithId.
 */
package unnamed

import android.util.Log
import com.aig.cloud.im.proto.AigIMContent.MsgImg
import com.aig.cloud.im.proto.AigIMContent.MsgPhoneCall
import com.aig.cloud.im.proto.AigIMContent.MsgQA
import com.aig.cloud.im.proto.AigIMContent.MsgTxt
import com.aig.cloud.im.proto.AigIMContent.MsgVedio
import com.aig.cloud.im.proto.AigIMContent.MsgVoice
import com.cig.log.PPLog
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.message.vo.ConfigConsts
import com.jalberex.video.chat.db.DBManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * 按问题解析策略中的消息，计算接收时间后存入数据库
 */
object ChatHistoryImporter {
    /**
     * Any exception, whether from JSON access, number parsing or the database, is caught at the
     * end and only logged, so the caller gets no signal. Inserts start only after all messages are
     * built, so a parse failure stores nothing, while a database failure can leave earlier rows
     * inserted.
     */
    fun saveChatMessages(history: StrategyHistoryEntity, question: String) {
        try {
            val entityArrayList = ArrayList<ChatEntity>()
            val jsonObject = JSONObject(history.payload)
            // The outer object is read through its first key only, and that value is itself a JSON
            // string that must be parsed again. An empty outer object makes next() throw, which
            // ends the import with nothing saved.
            val payload = jsonObject.getString(jsonObject.keys().next())
            val payloadJson = JSONObject(payload)
            val it = payloadJson.keys()
            // JSON object keys are unique, so this loop finds at most one array, the one whose key
            // equals question. With no match the list stays empty and nothing is written.
            while (it.hasNext()) {
                val key = it.next()
                if (key == question) {
                    val messageArray = payloadJson.getJSONArray(key)
                    for (i in 0 until messageArray.length()) {
                        // This local shadows the outer jsonObject and is one message entry,
                        // holding the type, delay, ids and a msg field that is again a JSON
                        // string.
                        val jsonObject = messageArray.getJSONObject(i)
                        val entity = ChatEntity()
                        val msgJson = JSONObject(jsonObject.getString("msg"))
                        // type arrives as a string and must parse as an Int. A value matching none
                        // of the branches below leaves cmd, body and msg at ChatEntity's defaults,
                        // yet the entry is still saved with its metadata.
                        val type = jsonObject.getString("type").toInt()
                        when (type) {
                            ConfigConsts.CHAT_MSG_TEXT -> {
                                val content = msgJson.getString("content_")
                                // Numeric fields inside msg are stored as strings, so a
                                // non-numeric value throws NumberFormatException and aborts the
                                // whole import.
                                val revokeSeconds = msgJson.getString("revokeSeconds_").toLong()
                                entity.apply {
                                    this.cmd = 2001
                                    this.body = MsgTxt.newBuilder().setRevokeSeconds(revokeSeconds)
                                        .setContent(content).build().toByteString()
                                    // msg comes from handing the just-built cmd and body to the
                                    // message context, so both must be set first, and every branch
                                    // follows this order.
                                    this.msg = ChatCenter.messageContext.parseContent(this.cmd, this.body)
                                    this.revokeSeconds = revokeSeconds
                                }
                            }

                            ConfigConsts.CHAT_MSG_IMAG -> {
                                val origUrl = msgJson.getString("origUrl_")
                                val revokeSeconds = msgJson.getString("revokeSeconds_").toLong()
                                // Image dimensions are read as doubles and truncated, so 720.9
                                // becomes 720.
                                val origHeight = msgJson.getDouble("origHeight_").toInt()
                                val origWight = msgJson.getDouble("origWight_").toInt()
                                entity.apply {
                                    this.cmd = 2003
                                    this.body = MsgImg.newBuilder().setOrigHeight(origHeight)
                                        .setOrigWight(origWight).setRevokeSeconds(revokeSeconds)
                                        .setOrigUrl(origUrl).build().toByteString()
                                    this.msg = ChatCenter.messageContext.parseContent(this.cmd, this.body)
                                    this.revokeSeconds = revokeSeconds
                                }
                            }

                            ConfigConsts.CHAT_MSG_VOICE -> {
                                val revokeSeconds = msgJson.getString("revokeSeconds_").toLong()
                                val voiceSeconds = msgJson.getString("voiceSeconds_")
                                val voiceUrl = msgJson.getString("voiceUrl_")
                                entity.apply {
                                    this.cmd = 2005
                                    this.body =
                                        MsgVoice.newBuilder().setRevokeSeconds(revokeSeconds)
                                            .setVoiceUrl(voiceUrl)
                                            .setVoiceSeconds(voiceSeconds.toInt()).build()
                                            .toByteString()
                                    this.msg = ChatCenter.messageContext.parseContent(this.cmd, this.body)
                                    this.revokeSeconds = revokeSeconds
                                }
                            }

                            ConfigConsts.CHAT_MSG_VIDEO -> {
                                val revokeSeconds = msgJson.getString("revokeSeconds_").toLong()
                                val firstFrame = msgJson.getString("firstFrame_")
                                val vedioUrl = msgJson.getString("vedioUrl_")
                                entity.apply {
                                    this.cmd = 2007
                                    this.body =
                                        MsgVedio.newBuilder().setRevokeSeconds(revokeSeconds)
                                            .setFirstFrame(firstFrame)
                                            .setVedioUrl(vedioUrl).build().toByteString()
                                    this.msg = ChatCenter.messageContext.parseContent(this.cmd, this.body)
                                    // This debug output casts the parsed msg to MsgVedio to print
                                    // its URL.
                                    Log.e(
                                        "DebugTag",
                                        ": 第二层 video:${(this.msg as MsgVedio).vedioUrl}"
                                    )
                                    this.revokeSeconds = revokeSeconds
                                }
                            }

                            ConfigConsts.CHAT_MSG_VIDEO_CALL -> {
                                // Both call branches use cmd 2023 and the same payload field. Only
                                // setCallType tells them apart, 2 here and 1 in the voice call
                                // branch, and neither sets revokeSeconds on the entity.
                                val longKeepSecond = msgJson.getString("dingdingKeepSecond_")
                                entity.apply {
                                    this.cmd = 2023
                                    this.body = MsgPhoneCall.newBuilder()
                                        .setDingdingKeepSecond(longKeepSecond.toInt())
                                        .setCallType(2).build().toByteString()
                                    this.msg = ChatCenter.messageContext.parseContent(cmd, body)
                                }
                            }

                            ConfigConsts.CHAT_MSG_VOICE_CALL -> {
                                val longKeepSecond = msgJson.getString("dingdingKeepSecond_")
                                entity.apply {
                                    this.cmd = 2023
                                    this.body = MsgPhoneCall.newBuilder()
                                        .setDingdingKeepSecond(longKeepSecond.toInt())
                                        .setCallType(1).build().toByteString()
                                    this.msg = ChatCenter.messageContext.parseContent(cmd, body)
                                }
                            }

                            ConfigConsts.CHAT_MSG_QA -> {
                                val content = msgJson.getString("content_")
                                // labels_ is a JSON array encoded as a string; it is parsed and
                                // copied into a list in its original order before addAllLabels.
                                val labelsJson = JSONArray(msgJson.getString("labels_"))
                                val day = msgJson.getString("day_").toInt()
                                val labels = ArrayList<String>()
                                for (label in 0 until labelsJson.length()) {
                                    labels.add(labelsJson.getString(label))
                                }
                                entity.apply {
                                    this.cmd = 2025
                                    this.body = MsgQA.newBuilder().setContent(content)
                                        .addAllLabels(labels).setDay(day).build()
                                        .toByteString()
                                    this.msg = ChatCenter.messageContext.parseContent(this.cmd, this.body)
                                }
                            }
                        }
                        // delayTime is given in seconds and converted to milliseconds, so "5"
                        // becomes 5000.
                        val delayTime = jsonObject.getString("delayTime").toLong() * 1000
                        entity.let {
                            it.delayTime = delayTime
                            it.msgId = jsonObject.getString("msgId")
                            // Without a logged-in user id, the receiver falls back to 0.
                            it.receiver = AccountSession.getUserId() ?: 0L
                            it.type = type
                            it.sendUid = jsonObject.getString("sendUid").toLong()
                            it.chatWithId = jsonObject.getString("chatWithId").toLong()
                            it.cc = AccountSession.countryCode()
                            it.sendStatus = CommandConstants.LIMIT_PAGE
                            it.readFlag = CommandConstants.RESULT_OK
                            it.multilang = AccountSession.getMultilang()
                            entityArrayList.add(it)
                        }
                    }
                }
            }
            val size = entityArrayList.size
            // lastTime carries the previous message's computed receive time, so delays accumulate
            // in list order.
            var lastTime = 0L
            for (i in 0 until size) {
                val chatEntity = entityArrayList[i]
                val strategyHistoryEntity = StrategyHistoryEntity().apply {
                    this.msgId = chatEntity.msgId
                    this.chatWithId = chatEntity.chatWithId
                    this.status = 0
                    // Only the first message is anchored to the current clock; each later one adds
                    // its delay to its predecessor. With delays of 5, 10 and 0 seconds and a start
                    // time T, the receive times are T+5000, T+15000 and T+15000.
                    when (i) {
                        0 -> {
                            chatEntity.receiveTime = System.currentTimeMillis() + chatEntity.delayTime
                        }
                        else -> {
                            chatEntity.receiveTime = lastTime + chatEntity.delayTime
                        }
                    }
                    // lastTime advances even for messages later skipped as duplicates, so the
                    // chain is computed the same way whether or not earlier rows were already
                    // stored.
                    lastTime = chatEntity.receiveTime
                    this.receiveTime = chatEntity.receiveTime
                    // The stored content is the whole entity serialized by gson, taken after
                    // receiveTime is set so that it carries the scheduled time.
                    this.content = StrategyDispatcher.gson.toJson(chatEntity)
                    this.sourceType = history.sourceType

                }
                // A row is inserted only when none exists for this msgId and chatWithId, so
                // importing the same question again neither duplicates messages nor overwrites
                // their earlier schedule.
                val entity = DBManager.getDao(MessageDao::class.java)
                    .getStrategyByMsg(chatEntity.msgId, chatEntity.chatWithId)
                if (entity == null) {
                    DBManager.getDao(MessageDao::class.java).insertStrategy(strategyHistoryEntity)
                }
            }
        } catch (e: Exception) {
            // Only the exception message is logged; the stack trace and the failing entry are not
            // recorded.
            PPLog.e(e.message)
        }
    }
}
