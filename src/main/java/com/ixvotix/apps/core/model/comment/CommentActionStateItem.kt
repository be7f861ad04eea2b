/*
 * Carries the like state of one comment or sub-comment, keyed by novel, chapter, comment and
 * sub-comment ids, as a Parcelable. writeToParcel puts in seven ints, each boolean as 1 or 0, and
 * createFromParcel reads them back in the same order.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

data class CommentActionStateItem(
    val novelId: Int = 0,
    val chapterId: Int = 0,
    val commentId: Int = 0,
    val subCommentId: Int = 0,
    val isOwnerLiked: Boolean = false,
    val likes: Int = 0,
    val isLiked: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(novelId)
        out.writeInt(chapterId)
        out.writeInt(commentId)
        out.writeInt(subCommentId)
        out.writeInt(if (isOwnerLiked) 1 else 0)
        out.writeInt(likes)
        out.writeInt(if (isLiked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentActionStateItem> {
        /**
         * The read order must stay in step with writeToParcel; any non-zero int counts as true in
         * the two boolean slots.
         */
        override fun createFromParcel(parcel: Parcel): CommentActionStateItem {
            return CommentActionStateItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommentActionStateItem?> {
            return arrayOfNulls(size)
        }
    }
}
