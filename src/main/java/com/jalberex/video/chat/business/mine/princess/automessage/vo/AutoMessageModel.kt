package com.jalberex.video.chat.business.mine.princess.automessage.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 自动消息模型
 */
class AutoMessageModel() : Parcelable {
    /**
     * 自动消息类型
     */
    var type: AutoMessageType? = null

    /**
     * 文本类型消息的内容
     */
    var content: String = ""
        set(value) {
            field = value
            // a new content is parsed afresh on the next read of qaMessageModel
            qaMessageModel = null
        }

    /**
     * 语音消息的长度信息
     */
    var recordingDuration: Long? = null

    // 未设置时，QA 类型的消息从 content 中解析一次并保留（不随行保存）
    @Transient
    var qaMessageModel: QAMessageModel? = null
        get() = field ?: if (type === AutoMessageType.QA) {
            // Parsed once and kept until content is set again, so edits made on it stick.
            // Malformed content makes Gson throw.
            Gson().fromJson(content, QAMessageModel::class.java).also { field = it }
        } else null

    /**
     * Reads must follow writeToParcel's order: content, then recordingDuration, then type. Only
     * these three fields cross the parcel.
     */
    constructor(parcel: Parcel) : this() {
        content = parcel.readString() ?: ""
        // writeValue keeps null, so an unset duration comes back as null.
        recordingDuration = parcel.readValue(Long::class.java.classLoader) as? Long
        type = parcel.readValue(AutoMessageType::class.java.classLoader) as? AutoMessageType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeValue(recordingDuration)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoMessageModel> {
        override fun createFromParcel(parcel: Parcel): AutoMessageModel {
            return AutoMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<AutoMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
