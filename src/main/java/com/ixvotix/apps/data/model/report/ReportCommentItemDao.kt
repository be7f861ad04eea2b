/*
 * Identifies a reported comment by its comment, novel and chapter ids, all defaulting to 0, and
 * carries them through a Parcel.
 */
package com.ixvotix.apps.data.model.report

import android.os.Parcel
import android.os.Parcelable

data class ReportCommentItemDao(
    val commentId: Int = 0,
    val novelId: Int = 0,
    val chapterId: Int = 0
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The three ints are written in the order createFromParcel reads them, so reordering only one
     * side silently swaps the ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(commentId)
        dest.writeInt(novelId)
        dest.writeInt(chapterId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportCommentItemDao> {
            override fun createFromParcel(source: Parcel) = ReportCommentItemDao(
                source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ReportCommentItemDao>(size)
        }
    }
}
