/*
 * Holds one comment, which may carry nested replies in subComment and an optional sticker, and
 * flattens it into a Parcel in a fixed field order. Booleans travel as 1 or 0 ints. Each nullable
 * object is preceded by a presence flag. Replies are written by calling writeToParcel on each
 * nested item, so a whole reply tree is flattened depth-first. createFromParcel passes positional
 * constructor arguments in the same order as the writes, so adding or moving a field means
 * changing the property list, the writer and the reader together.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentListItemDao(
    @SerializedName("primaryIndex") val primaryIndex: Int,
    @SerializedName("secondaryIndex") val secondaryIndex: Int,
    @SerializedName("secondaryLastIndex") val secondaryLastIndex: Int,
    @SerializedName("chapterIndex") val chapterIndex: Int,
    @SerializedName("chapterId") val chapterId: Int,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("userId") val userId: Int,
    @SerializedName("username") val username: String,
    @SerializedName("aliasname") val aliasname: String,
    @SerializedName("sex") val sex: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("message") val message: String?,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("hasMore") val hasMore: Boolean,
    @SerializedName("subcomment") val subComment: List<CommentListItemDao>?,
    @SerializedName("sticker") val sticker: StickerItemDao?,
    @SerializedName("isBlock") val isBlock: Boolean,
    @SerializedName("isCrew") val isCrew: Boolean,
    @SerializedName("ownerLiked") val ownerLiked: Boolean,
    @SerializedName("likes") val likes: Int,
    @SerializedName("liked") val isLiked: Boolean,
    @SerializedName("ip") val userIp: String,
    @SerializedName("description") val errorDescription: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.primaryIndex)
        out.writeInt(this.secondaryIndex)
        out.writeInt(this.secondaryLastIndex)
        out.writeInt(this.chapterIndex)
        out.writeInt(this.chapterId)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt((if (this.deleted) 1 else 0))
        out.writeInt(this.userId)
        // These strings are declared non-null, but the reader turns a null it reads into an empty
        // string; only message keeps a real null.
        out.writeString(this.username)
        out.writeString(this.aliasname)
        out.writeString(this.sex)
        out.writeString(this.createdAt)
        out.writeString(this.message)
        out.writeString(this.thumbnail)
        out.writeInt((if (this.hasMore) 1 else 0))
        // A null list writes only the flag 0, and a list writes 1, its size and its items; a
        // non-null empty list writes 1 then 0 and comes back empty, not null.
        when (this.subComment) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                val commentSize = subComment.size
                out.writeInt(commentSize)
                // Each reply writes its own replies before the next sibling, so the parcel holds
                // the tree in depth-first order.
                subComment.forEach { commentListItemDao ->
                    commentListItemDao.writeToParcel(out, flags)
                }
            }
        }
        // The sticker writes its fields only when its flag is 1, so the reader must check the same
        // flag before calling StickerItemDao.CREATOR.
        when (this.sticker) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                this.sticker.writeToParcel(out, flags)
            }
        }
        out.writeInt((if (this.isBlock) 1 else 0))
        out.writeInt((if (this.isCrew) 1 else 0))
        out.writeInt((if (this.ownerLiked) 1 else 0))
        out.writeInt(this.likes)
        out.writeInt((if (this.isLiked) 1 else 0))
        out.writeString(this.userIp)
        out.writeString(this.errorDescription)
    }

    class CommentListItemParcelCreator : Parcelable.Creator<CommentListItemDao> {
        override fun createFromParcel(parcel: Parcel): CommentListItemDao {
            // The arguments are positional and follow both the constructor order and the write
            // order; swapping two reads of the same type still compiles but silently mixes up the
            // values.
            return CommentListItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    // A flag of 0 means the writer had null; any other value means a size and that
                    // many nested comments follow.
                    0 -> null
                    else -> {
                        val commentListSize = parcel.readInt()
                        val commentList = ArrayList<CommentListItemDao>(commentListSize)
                        repeat(commentListSize) {
                            // CREATOR here is this class's own creator, so nested replies are read
                            // by recursion, mirroring the recursive write.
                            commentList.add(CREATOR.createFromParcel(parcel))
                        }
                        commentList
                    }
                },
                when (parcel.readInt()) {
                    // With a flag of 0 no sticker bytes follow, and reading goes on directly with
                    // isBlock.
                    0 -> null
                    else -> StickerItemDao.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(i: Int): Array<CommentListItemDao?> = arrayOfNulls(i)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentListItemDao> = CommentListItemParcelCreator()
    }
}
