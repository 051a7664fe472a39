/*
 * Holds a question with its answer lists and can travel in a Parcel, but only question is written
 * and read, so autoMessage and answers come back null after unparceling.
 */
package com.jalberex.video.chat.business.mine.princess.automessage.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * QA格式类型自动消息内容的模型
 */
class QAMessageModel() : Parcelable {
    // 问题
    var question: String = ""

    /**
     * 问题对应的答案集合
     */
    var autoMessage: ArrayList<String>? = null

    /**
     * 问题对应的重复次数（此时的顺序代表问题对应的答案）
     */
    var answers: ArrayList<String>? = null

    /**
     * Reads must mirror writeToParcel; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        question = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<QAMessageModel> {
        override fun createFromParcel(parcel: Parcel): QAMessageModel {
            return QAMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<QAMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
