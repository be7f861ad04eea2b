/*
 * Carries one page of comments with paging flags and counts. Gson fills it from the annotated JSON
 * keys, and it passes between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR sends unparcelling to
 * that constructor.
 */
package com.ixvotix.apps.dao.comment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CommentDataItemDao(
    @field:SerializedName("comments")
    val commentList: List<CommentItemDao>?,
    @field:SerializedName("has_prev")
    val isHasPrev: Boolean,
    @field:SerializedName("has_next")
    val isHasNext: Boolean,
    @field:SerializedName("total_comment")
    val totalComment: Int,
    @field:SerializedName("total_primary_comment")
    val totalPrimaryComment: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // A leading 1 or 0 records whether the list existed, so a null list comes back null
            // and an empty list comes back empty; for example, two items are read as 1, then 2,
            // then each item's data.
            if (readInt() != 0) {
                val size = readInt()
                ArrayList<CommentItemDao>(size).apply {
                    repeat(size) {
                        // CommentItemDao's creator rebuilds each item, so it must consume exactly
                        // what that item's writeToParcel wrote, or every later field is misread.
                        add(CommentItemDao.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
        },
        parcel.run { readInt() != 0 },
        parcel.run { readInt() != 0 },
        parcel.run { readInt() },
        parcel.run { readInt() })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        commentList.run {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                this.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                // Only the 0 flag is written here, with no size, which matches the else branch of
                // the constructor.
                parcel.writeInt(0)
            }
        }
        // Booleans are written as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (isHasPrev) 1 else 0)
        parcel.writeInt(if (isHasNext) 1 else 0)
        parcel.writeInt(totalComment)
        parcel.writeInt(totalPrimaryComment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentDataItemDao> {
        override fun createFromParcel(parcel: Parcel): CommentDataItemDao {
            return CommentDataItemDao(parcel)
        }

        override fun newArray(size: Int): Array<CommentDataItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
