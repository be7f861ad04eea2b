/*
 * Carries the identifiers and outcome of a like action on a comment or sub-comment: cover index,
 * novel, chapter, comment and sub-comment ids, a like flag and a response message. It is parcelled
 * as five Ints, a flag Int and a string. The creator rebuilds the object positionally in that same
 * order.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

data class LikeCommentInfoItem(
    var coverIndex: Int = 1,
    var novelId: Int = 0,
    var chapterId: Int = 0,
    var commentId: Int = 0,
    var subCommentId: Int = 0,
    var isLike: Boolean = false,
    var responseMessage: String = ""
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeCommentInfoItem> = LikeCommentInfoItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Boolean is written as 1 or 0. The creator treats any non-zero value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(coverIndex)
            writeInt(novelId)
            writeInt(chapterId)
            writeInt(commentId)
            writeInt(subCommentId)
            writeInt(if (isLike) 1 else 0)
            writeString(responseMessage)
        }
    }

    class LikeCommentInfoItemCreator : Parcelable.Creator<LikeCommentInfoItem> {
        override fun createFromParcel(parcel: Parcel): LikeCommentInfoItem {
            return with(parcel) {
                // The arguments are positional, so each readInt fills the constructor parameter in
                // declaration order. Reordering the properties without changing writeToParcel
                // would silently swap the ids. responseMessage uses !!, so a null string throws.
                LikeCommentInfoItem(
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    if (readInt() == 0) false else true,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<LikeCommentInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
