/*
 * Converts between local chat records and the protobuf AigMessage used by the IM protocol.
 * Outgoing messages are built by toAigMessage and buildPullRequest, and incoming ones are mapped
 * by toChatEntity. The body bytes are decoded by parseContent according to cmd. attachContent
 * stores the decoded content and then runs applyRevokeSeconds, which reads that content, so the
 * decode must come first. The remaining helpers copy version and paging fields between protobuf
 * and entity objects.
 */
package unnamed

import com.aig.cloud.im.proto.AigIMContent
import com.aig.cloud.im.proto.AigIMMessage
import com.aig.cloud.im.proto.AigIMOffLine
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.message.vo.FollowRecordEntity
import com.jalberex.video.chat.business.message.vo.MessageVersionEntity
import com.jalberex.video.chat.business.message.vo.MsgVersionPageInfoEntity
import com.quavalin.ppim.utils.IMUtils
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import unnamed.CommandConstants as MessageStatus

object MessageConverter {

    /**
     * needAck is set true whatever the entity holds, and a null cc or multilang becomes an empty
     * string, since protobuf string setters reject null.
     */
    fun toAigMessage(chatEntity: ChatEntity): AigIMMessage.AigMessage = run {
        AigIMMessage.AigMessage.newBuilder()
            .apply {
                // body is applied only when present; otherwise the message keeps the builder's
                // default empty body.
                chatEntity.body?.let { setBody(it) }
            }
            .setSendTime(chatEntity.sendTime)
            .setCc(chatEntity.cc ?: "")
            .setCmd(chatEntity.cmd)
            .setMsgId(chatEntity.msgId)
            .setMsgVersion(chatEntity.msgVersion)
            .setNeedAck(true)
            .setReceiver(chatEntity.receiver)
            .setMultilang(chatEntity.multilang ?: "")
            .setPushMark(chatEntity.pushMark)
            .setSendUid(chatEntity.sendUid)
            .setType(chatEntity.type)
            .setStoreMark(chatEntity.storeMark)
            .setReceiverFlag(chatEntity.receiverFlag)
            .build()
    }

    /**
     * Builds a request for offline messages in the page's start-to-end version range for the
     * current account. The pull payload is serialized into the body with term type fixed at 2, and
     * a fresh message id comes from IMUtils.getMID.
     */
    fun buildPullRequest(
        msgVersionPageInfoEntity: MsgVersionPageInfoEntity,
        cmd: Int
    ): AigIMMessage.AigMessage = run {
        AigIMMessage.AigMessage.newBuilder()
            .setBody(
                AigIMOffLine.MsgPullOff.newBuilder()
                    .setCc(UserManager.getAccountId())
                    .setStartVersion(msgVersionPageInfoEntity.startVersion)
                    .setEndVersion(msgVersionPageInfoEntity.endVersion)
                    .setTermType(2)
                    .build().toByteString()
            )
            .setSendUid(UserManager.getUid())
            .setMsgId(IMUtils.getMID())
            .setCmd(cmd)
            .build()
    }

    /**
     * Returns the other party: chatWithId when the current user sent the message, otherwise the
     * sender. With no current uid the sender is returned, so sendUid 7 and no logged-in user gives
     * 7.
     */
    fun ChatEntity.resolveChatPartner(): Long {
        val senderId = sendUid
        val currentUid = UserManager.getUidOrNull()
        return if (currentUid != null && senderId == currentUid) chatWithId else senderId
    }

    // Parses the body into the protobuf type that belongs to the command
    fun parseContent(cmd: Int, body: ByteString?): MessageLite? {
        // A missing body yields null, as does any command not listed below; protobuf parseFrom
        // throws on malformed bytes.
        if (body == null) return null
        return when (cmd) {
            2019 -> AigIMContent.GotoMsgTxt.parseFrom(body)
            2021 -> AigIMContent.GotoMsgImg.parseFrom(body)
            2023 -> AigIMContent.MsgPhoneCall.parseFrom(body)
            2025 -> AigIMContent.MsgQA.parseFrom(body)
            2031 -> AigIMContent.AgreeAddFriend.parseFrom(body)
            2037 -> AigIMContent.MsgSecretImg.parseFrom(body)
            2039 -> AigIMContent.MsgSecretVedio.parseFrom(body)
            2041 -> AigIMContent.MsgReadSecret.parseFrom(body)
            2084 -> AigIMContent.MsgSyncResourceNotify.parseFrom(body)
            2060 -> AigIMContent.MsgMultiliveTxt.parseFrom(body)
            2061 -> AigIMContent.MsgMatchMutiLive.parseFrom(body)
            2001 -> AigIMContent.MsgTxt.parseFrom(body)
            2002 -> AigIMContent.Multilive.parseFrom(body)
            2003 -> AigIMContent.MsgImg.parseFrom(body)
            2004 -> AigIMContent.FollowMsg.parseFrom(body)
            2005 -> AigIMContent.MsgVoice.parseFrom(body)
            2007 -> AigIMContent.MsgVedio.parseFrom(body)
            2008 -> AigIMContent.DrawGiftMsg.parseFrom(body)
            // 2009 decodes with the same MsgTxt type as 2001.
            2009 -> AigIMContent.MsgTxt.parseFrom(body)
            2010 -> AigIMContent.QuitGiftMsg.parseFrom(body)
            2011 -> AigIMContent.MsgGift.parseFrom(body)
            2043 -> AigIMContent.MsgVideoRedPacket.parseFrom(body)
            2044 -> AigIMContent.MsgVideoRedPacketResp.parseFrom(body)
            2045 -> AigIMContent.MsgVideoRedPacketRefund.parseFrom(body)
            2046 -> AigIMContent.MsgVideoRedPacketDraw.parseFrom(body)
            // 2046 and 2047 both decode as MsgVideoRedPacketDraw.
            2047 -> AigIMContent.MsgVideoRedPacketDraw.parseFrom(body)
            2048 -> AigIMContent.MsgSecretMedia.parseFrom(body)
            2049 -> AigIMContent.MsgHeaderTip.parseFrom(body)
            2050 -> AigIMContent.MsgMaterialComplete.parseFrom(body)
            2051 -> AigIMContent.MsgDynamicLike.parseFrom(body)
            2052 -> AigIMContent.MsgUserVisitor.parseFrom(body)
            2056 -> AigIMContent.MsgChatPoint.parseFrom(body)
            2057 -> AigIMContent.MsgBindingNotify.parseFrom(body)
            2058 -> AigIMContent.MsgLogUpload.parseFrom(body)
            2063 -> AigIMContent.MsgAssetNotice.parseFrom(body)
            // 2064 shares the MsgGift type with 2011.
            2064 -> AigIMContent.MsgGift.parseFrom(body)
            2065 -> AigIMContent.MsgFriendAddApply.parseFrom(body)
            else -> null
        }
    }

    /**
     * Decoding must precede applyRevokeSeconds, because that step casts the freshly stored msg.
     */
    fun attachContent(chatEntity: ChatEntity) {
        chatEntity.msg = parseContent(chatEntity.cmd, chatEntity.body)
        applyRevokeSeconds(chatEntity)
    }

    /**
     * Expects a follow command (2004). The result is null for a missing body or an unlisted
     * command, but another listed command's content would fail the cast.
     */
    fun toFollowRecord(aigMessage: AigIMMessage.AigMessage): FollowRecordEntity? {
        val parsed = parseContent(aigMessage.cmd, aigMessage.body) as AigIMContent.FollowMsg?
        return parsed?.let { FollowRecordEntity(it.followSid, it.followRid, aigMessage.msgId) }
    }

    fun toVersionEntity(message: AigIMMessage.AigMessage): MessageVersionEntity {
        val versionEntity = MessageVersionEntity()
        // The copy is split out so copyVersionFields can also refresh an existing entity in place;
        // it copies only id, type, cc and version.
        copyVersionFields(versionEntity, message)
        return versionEntity
    }

    fun copyVersionFields(messageVersionEntity: MessageVersionEntity, message: AigIMMessage.AigMessage) {
        messageVersionEntity.msgId = message.msgId
        messageVersionEntity.type = message.type
        messageVersionEntity.cc = message.cc
        messageVersionEntity.msgVersion = message.msgVersion
    }

    fun toChatEntity(message: AigIMMessage.AigMessage): ChatEntity {
        val entity = ChatEntity()
        // A receive time of zero or less from the server is replaced by the local clock.
        entity.receiveTime = if (message.receiveTime > 0) message.receiveTime else System.currentTimeMillis()
        // msgFromType and sendStatus are set to the same constants for every entity built here.
        entity.msgFromType = MessageStatus.MSG_TYPE_IMAGE
        entity.appId = message.appId
        entity.body = message.body
        entity.cc = message.cc
        // For example, with current uid 5, a message from 9 to 5 gives 9, and a message from 5 to
        // 9 also gives 9.
        entity.chatWithId = if (UserManager.getUid() == message.receiver) message.sendUid else message.receiver
        entity.sendUid = message.sendUid
        entity.cmd = message.cmd
        entity.msgId = message.msgId
        entity.multilang = message.multilang
        entity.pushMark = message.pushMark
        entity.receiver = message.receiver
        entity.msgVersion = message.msgVersion
        entity.needAck = message.needAck
        entity.sendStatus = MessageStatus.FLAG_TWO
        entity.storeMark = message.storeMark
        entity.type = message.type
        entity.receiverFlag = message.receiverFlag
        // Content is decoded here, but unlike attachContent this leaves revokeSeconds unset.
        entity.msg = parseContent(message.cmd, message.body)
        return entity
    }

    /**
     * Records the version range together with the command it was requested with.
     */
    fun toPageInfoEntity(msgVersionPageInfo: AigIMOffLine.MsgVersionPageInfoOrBuilder, requestCmd: Int): MsgVersionPageInfoEntity {
        val pageInfo = MsgVersionPageInfoEntity()
        pageInfo.startVersion = msgVersionPageInfo.startVersion
        pageInfo.endVersion = msgVersionPageInfo.endVersion
        pageInfo.cmd = requestCmd
        return pageInfo
    }

    fun applyRevokeSeconds(chatEntity: ChatEntity) {
        // Entities whose msgFromType equals SIGN_FIVE keep their current revokeSeconds.
        if (chatEntity.msgFromType == MessageStatus.SIGN_FIVE) return
        // Only the listed commands set a value; for any other command, return leaves the field
        // untouched. The casts assume msg was parsed for the same cmd, which attachContent
        // guarantees.
        chatEntity.revokeSeconds = when (chatEntity.cmd) {
            2001, 2009 -> (chatEntity.msg as AigIMContent.MsgTxt).revokeSeconds
            2003 -> (chatEntity.msg as AigIMContent.MsgImg).revokeSeconds
            2005 -> (chatEntity.msg as AigIMContent.MsgVoice).revokeSeconds
            2007 -> (chatEntity.msg as AigIMContent.MsgVedio).revokeSeconds
            2025 -> (chatEntity.msg as AigIMContent.MsgQA).revokeSeconds
            else -> return
        }
    }
}
