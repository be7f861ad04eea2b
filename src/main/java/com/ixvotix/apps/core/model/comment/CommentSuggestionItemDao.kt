/*
 * Represents one suggested comment with a type, its text and optional analytics data. It moves
 * through a Parcel as two strings followed by a presence flag. When the flag is 1, the analytics
 * object's own parcel fields follow inline. Reading restores the fields in the same order.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao
import com.google.gson.annotations.SerializedName

data class CommentSuggestionItemDao(
    @SerializedName("type")
    val type: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("analytics")
    val analytics: AnalyticsItemDao?
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentSuggestionItemDao> = CommentSuggestionItemDaoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: type, comment, then 0 for no analytics, or 1 followed by the analytics object's own
     * fields. A non-null analytics value is written inline rather than as a separate parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(comment)
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, flags)
        }
    }

    class CommentSuggestionItemDaoCreator : Parcelable.Creator<CommentSuggestionItemDao> {
        override fun createFromParcel(parcel: Parcel): CommentSuggestionItemDao {
            // type and comment use !!, so a null string in either slot throws. The analytics block
            // is read through AnalyticsItemDao.CREATOR only after a non-zero flag, mirroring the
            // write.
            return CommentSuggestionItemDao(
                type = parcel.readString()!!,
                comment = parcel.readString()!!,
                analytics = if (parcel.readInt() == 0) null else AnalyticsItemDao.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<CommentSuggestionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
