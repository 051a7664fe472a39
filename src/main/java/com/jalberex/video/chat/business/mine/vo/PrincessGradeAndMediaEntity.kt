/*
 * Builds the intro video state from a GradeAndMediaGetRes or from a parcel, so it can travel in a
 * Bundle to the upload page. writeToParcel and the Parcel constructor must use the same field
 * order (code, reviewStatus, realUrl, coverUrl), or the fields come back swapped.
 */
package com.jalberex.video.chat.business.mine.vo

import android.os.Parcel
import android.os.Parcelable
import com.aig.pepper.proto.GradeAndMediaGet

/**
 * The princess intro video on file: its review status (-1: none), the video and its cover.
 */
class PrincessGradeAndMediaEntity(
    var code: Int = 0,
    var reviewStatus: Int = -1,
    var realUrl: String = "",
    var coverUrl: String = ""
) : Parcelable {

    constructor(res: GradeAndMediaGet.GradeAndMediaGetRes) :
        this(res.code, res.reviewStatus, res.realUrl, res.coverUrl)

    /**
     * A null string in the parcel becomes an empty string, which matches the defaults the primary
     * constructor uses.
     */
    constructor(parcel: Parcel) :
        this(parcel.readInt(), parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeInt(reviewStatus)
        parcel.writeString(realUrl)
        parcel.writeString(coverUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrincessGradeAndMediaEntity> {
        override fun createFromParcel(parcel: Parcel): PrincessGradeAndMediaEntity = PrincessGradeAndMediaEntity(parcel)

        override fun newArray(size: Int): Array<PrincessGradeAndMediaEntity?> = arrayOfNulls(size)
    }
}
