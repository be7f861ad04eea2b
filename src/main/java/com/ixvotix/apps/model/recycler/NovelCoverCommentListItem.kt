/*
 * Wraps a Comment as a list item, together with its sort kind and whether its replies are shown,
 * and makes it Parcelable. The comment is written as a nested Parcelable, the sort as its enum
 * name and the flag as 1 or 0. The creator reads them back in that order.
 */
package com.ixvotix.apps.model.recycler

import android.os.Parcel
import android.os.Parcelable
import app.binding.model.CoverListItem
import app.comment2.CommentSort
import com.ixvotix.apps.core.model.comment.Comment

data class NovelCoverCommentListItem(
    var commentItem: Comment = Comment(),
    var commentType: CommentSort = CommentSort.LATEST,
    var isReplyCommentVisible: Boolean = false,
) : CoverListItem(122), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(commentItem, flags)
        // Only the constant's name is stored. On read, CommentSort.valueOf rebuilds the constant
        // and throws IllegalArgumentException if no constant has that name.
        out.writeString(commentType.name)
        out.writeInt(if (isReplyCommentVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelCoverCommentListItem> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<NovelCoverCommentListItem> {
            override fun createFromParcel(parcel: Parcel) = NovelCoverCommentListItem(
                parcel.readParcelable<Comment>(NovelCoverCommentListItem::class.java.classLoader)!!,
                CommentSort.valueOf(parcel.readString()!!),
                parcel.readInt()!=0)

            override fun newArray(size: Int) = arrayOfNulls<NovelCoverCommentListItem>(size)
        }
    }
}
