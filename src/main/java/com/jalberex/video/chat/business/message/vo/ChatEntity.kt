package com.jalberex.video.chat.business.message.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import unnamed.UserManager

/**
 * One chat message: its command [cmd] and content [body] as the IM sends them, the IM proto message
 * the command names ([msg], parsed from the body), who sent it to whom ([sendUid], [receiver]; the
 * other side of the chat is [chatWithId]), its id and version, and the translation of its text when
 * there is one. A parcel carries the content as its proto class and bytes. The chat history keeps
 * it in the local database, [msg] aside (it is parsed again from the body).
 */
@Entity
class ChatEntity() : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @Ignore
    var msg: Any? = null

    var translateContent: String? = null

    var cmd: Int = 0
    var body: ByteString? = null
    var msgId: String = ""
    var msgVersion: Long = 0
    var sendUid: Long = 0
    var receiver: Long = 0
    var chatWithId: Long = 0
    var type: Int = 0
    var cc: String? = null
    var multilang: String? = null
    var sendTime: Long = 0
    var receiveTime: Long = 0
    var needAck: Boolean = false
    var pushMark: Int = 0
    var storeMark: Int = 0
    var receiverFlag: Int = 0
    var appId: Int = 0
    var msgFromType: Int = 0
    var sendStatus: Int = 0
    var msgStatus: Int = 0
    var chatSendType: Int = 0
    var readFlag: Int = 0
    var revokeSeconds: Long = 0
    var delayTime: Long = 0

    /** Whether the signed-in user sent it. */
    val isOneself: Boolean get() = sendUid != 0L && sendUid == UserManager.getUid()

    /** Whether a notification was shown for it already. */
    @Ignore
    var hasNotice: Boolean = false

    /** 0 for a message of the chats; another state is not notified. */
    @Ignore
    var onLineState: Long = 0

    @Ignore
    constructor(parcel: Parcel) : this() {
        val type = parcel.readString()
        val bytes = parcel.createByteArray()
        if (type != null) msg = Class.forName(type).getMethod("parseFrom", ByteArray::class.java).invoke(null, bytes)
        translateContent = parcel.readString()
        cmd = parcel.readInt()
        msgId = parcel.readString() ?: ""
        sendUid = parcel.readLong()
        chatWithId = parcel.readLong()
        receiveTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val content = msg as? MessageLite
        parcel.writeString(content?.javaClass?.name)
        parcel.writeByteArray(content?.toByteArray())
        parcel.writeString(translateContent)
        parcel.writeInt(cmd)
        parcel.writeString(msgId)
        parcel.writeLong(sendUid)
        parcel.writeLong(chatWithId)
        parcel.writeLong(receiveTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatEntity> {
        override fun createFromParcel(parcel: Parcel): ChatEntity = ChatEntity(parcel)

        override fun newArray(size: Int): Array<ChatEntity?> = arrayOfNulls(size)
    }
}
