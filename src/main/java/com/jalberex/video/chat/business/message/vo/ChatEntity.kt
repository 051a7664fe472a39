package com.jalberex.video.chat.business.message.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.protobuf.MessageLite

/**
 * One chat message: its content, the IM proto message its command names ([msg]), and the
 * translation of its text when there is one. A parcel carries the content as its proto class and
 * bytes.
 */
class ChatEntity() : Parcelable {
    var msg: Any? = null

    var translateContent: String? = null

    constructor(parcel: Parcel) : this() {
        val type = parcel.readString()
        val bytes = parcel.createByteArray()
        if (type != null) msg = Class.forName(type).getMethod("parseFrom", ByteArray::class.java).invoke(null, bytes)
        translateContent = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val content = msg as? MessageLite
        parcel.writeString(content?.javaClass?.name)
        parcel.writeByteArray(content?.toByteArray())
        parcel.writeString(translateContent)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatEntity> {
        override fun createFromParcel(parcel: Parcel): ChatEntity = ChatEntity(parcel)

        override fun newArray(size: Int): Array<ChatEntity?> = arrayOfNulls(size)
    }
}
