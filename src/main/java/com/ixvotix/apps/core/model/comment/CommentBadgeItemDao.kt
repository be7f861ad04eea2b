/*
 * Holds the title, titleEn and colorHex strings of a comment's badge, mapped from JSON keys.
 * Comment writes and reads it inline through writeToParcel and CREATOR.createFromParcel, so these
 * three strings sit inside the comment's parcel layout.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommentBadgeItemDao(
    @SerializedName("title") val title: String = "",
    @SerializedName("titleEn") val titleEn: String = "",
    @SerializedName("colorHex") val colorHex: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(titleEn)
        out.writeString(colorHex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentBadgeItemDao> {
        /**
         * readString()!! throws on a null slot; the writer only puts in the non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): CommentBadgeItemDao {
            return CommentBadgeItemDao(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommentBadgeItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
