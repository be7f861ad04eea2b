/*
 * Groups comment, favorite, review and view data parsed by Gson and passes the whole tree through
 * one Parcel. Each nested object writes its fields inline at the current parcel position.
 * createFromParcel rebuilds them through their own CREATORs in the same sequence, so the four
 * steps in both methods must stay aligned.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EngagementCollectionDao(
    @field:SerializedName("comment")
    val comment: CommentItemDao,
    @field:SerializedName("favorite")
    val favorite: Int,
    @field:SerializedName("review")
    private val review: ReviewItemDao,
    @field:SerializedName("view")
    val view: ViewItemDao
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        comment.writeToParcel(parcel, flags)
        parcel.writeInt(favorite)
        // review is private, yet it is still written and read, so it survives parceling even
        // though callers cannot reach it.
        review.writeToParcel(parcel, flags)
        view.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EngagementCollectionDao> {
        override fun createFromParcel(parcel: Parcel): EngagementCollectionDao {
            return EngagementCollectionDao(
                CommentItemDao.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                ReviewItemDao.CREATOR.createFromParcel(parcel),
                ViewItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EngagementCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
