package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * The parcel layout follows constructor order exactly. Adding, removing or reordering a field
 * means changing writeToParcel and createFromParcel together, or every later value is read from
 * the wrong position.
 */
data class CommentListItemDao(
    @c_2("primaryIndex") val primaryIndex: Int,
    @c_2("secondaryIndex") val secondaryIndex: Int,
    @c_2("secondaryLastIndex") val secondaryLastIndex: Int,
    @c_2("chapterIndex") val chapterIndex: Int,
    @c_2("chapterId") val chapterId: Int,
    @c_2("deleted") val deleted: Boolean,
    @c_2("userId") val userId: Int,
    @c_2("username") val username: String,
    @c_2("aliasname") val aliasname: String,
    @c_2("sex") val sex: String,
    @c_2("createdAt") val createdAt: String,
    @c_2("message") val message: String?,
    @c_2("thumbnail") val thumbnail: String,
    @c_2("hasMore") val hasMore: Boolean,
    @c_2("subcomment") val subComment: List<CommentListItemDao>?,
    @c_2("sticker") val sticker: StickerItemDao?,
    @c_2("isBlock") val isBlock: Boolean,
    @c_2("isCrew") val isCrew: Boolean,
    @c_2("ownerLiked") val ownerLiked: Boolean,
    @c_2("likes") val likes: Int,
    @c_2("liked") val isLiked: Boolean,
    @c_2("ip") val userIp: String,
    @c_2("description") val errorDescription: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.primaryIndex)
        out.writeInt(this.secondaryIndex)
        out.writeInt(this.secondaryLastIndex)
        out.writeInt(this.chapterIndex)
        out.writeInt(this.chapterId)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        out.writeInt((if (this.deleted) 1 else 0))
        out.writeInt(this.userId)
        out.writeString(this.username)
        out.writeString(this.aliasname)
        out.writeString(this.sex)
        out.writeString(this.createdAt)
        // writeString accepts null itself, so nullable message needs no separate presence flag.
        out.writeString(this.message)
        out.writeString(this.thumbnail)
        out.writeInt((if (this.hasMore) 1 else 0))
        // A 0/1 presence flag comes before the list, so null and empty stay distinct. Null writes
        // 0, and an empty list writes 1 then size 0.
        when (this.subComment) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                val commentSize = subComment.size
                out.writeInt(commentSize)
                // Replies are written recursively in this same layout, so each level carries its
                // own flags and counts.
                subComment.forEach { commentListItemDao ->
                    commentListItemDao.writeToParcel(out, flags)
                }
            }
        }
        // Same presence flag as subComment. 0 means no sticker follows.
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
                    0 -> null
                    else -> {
                        val commentListSize = parcel.readInt()
                        val commentList = ArrayList<CommentListItemDao>(commentListSize)
                        repeat(commentListSize) {
                            // Recurses through CREATOR, so each reply is read with the full layout
                            // above.
                            commentList.add(CREATOR.createFromParcel(parcel))
                        }
                        commentList
                    }
                },
                when (parcel.readInt()) {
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
