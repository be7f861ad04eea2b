/*
 * Holds one comment on a novel chapter, mapped from JSON by Gson's SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a
 * pair: the reader takes values in exactly the order the writer puts them in. The badge is written
 * inline, and the nullable sticker and commentOrder each sit behind a leading 0 or 1 flag. Several
 * fields are var, so like state, count, message and view positions can be changed after parsing.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default; positionItemView defaults to -1 but positionPageItemView to 0.
 * createFromParcel passes values by position in this order, so reordering or adding a field needs
 * both parcel methods changed to match.
 */
data class Comment(
    @SerializedName("novelId") val novelId: Int = 0,
    @SerializedName("chapterId") val chapterId: Int = 0,
    @SerializedName("chapterOrder") val chapterOrder: Int = 0,
    @SerializedName("commentId") val commentId: Int = 0,
    @SerializedName("subCommentId") val subCommentId: Int = 0,
    @SerializedName("lastSubCommentId") val lastSubCommentId: Int = 0,
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("novelOwnerId") val novelOwnerId: Int = 0,
    @SerializedName("novelOwnerLiked") var novelOwnerLiked: Boolean = false,
    @SerializedName("novelOwnerUsername") var novelOwnerUsername: String = "",
    @SerializedName("liked") var isLiked: Boolean = false,
    @SerializedName("commentUserId") val commentUserId: Int = 0,
    @SerializedName("commentUsername") val commentUsername: String = "",
    @SerializedName("commentAliasname") val commentAliasname: String = "",
    @SerializedName("commentThumbnail") val commentThumbnail: String = "",
    @SerializedName("commentBadge") val commentBadge: CommentBadgeItemDao = CommentBadgeItemDao(),
    @SerializedName("ip") val ip: String = "",
    @SerializedName("commentMessage") var commentMessage: String = "",
    @SerializedName("sticker") var sticker: StickerItemDao? = null,
    @SerializedName("deleted") var deleted: Boolean = false,
    @SerializedName("isCrew") val isCrew: Boolean = false,
    @SerializedName("isCommentOwner") val isCommentOwner: Boolean = false,
    @SerializedName("isNovelOwner") val isNovelOwner: Boolean = false,
    @SerializedName("canDelete") val canDelete: Boolean = false,
    @SerializedName("likes") var likes: Int = 0,
    @SerializedName("hidden") var hidden: Boolean = false,
    @SerializedName("blocked") val blocked: Boolean = false,
    @SerializedName("commentOrder") var commentOrder: Int? = null,
    @SerializedName("positionItemView") var positionItemView: Int = -1,
    @SerializedName("commentMessageResize") var commentMessageResize: String = "",
    @SerializedName("positionPageItemView") var positionPageItemView: Int = 0
) : Parcelable {

    // The parcel holds no field names, so a slot out of step with createFromParcel would be read
    // into the wrong field; booleans go in as 1 or 0 ints.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(novelId)
        out.writeInt(chapterId)
        out.writeInt(chapterOrder)
        out.writeInt(commentId)
        out.writeInt(subCommentId)
        out.writeInt(lastSubCommentId)
        out.writeString(createdAt)
        out.writeInt(novelOwnerId)
        out.writeInt(if (novelOwnerLiked) 1 else 0)
        out.writeString(novelOwnerUsername)
        out.writeInt(if (isLiked) 1 else 0)
        out.writeInt(commentUserId)
        out.writeString(commentUsername)
        out.writeString(commentAliasname)
        out.writeString(commentThumbnail)
        // The badge's strings are written inline, so createFromParcel calls the badge CREATOR at
        // this same point.
        commentBadge.writeToParcel(out, flags)
        out.writeString(ip)
        out.writeString(commentMessage)
        // A 0 means no sticker and nothing follows; a 1 is followed by the sticker's own data,
        // which the reader parses only after a non-zero flag.
        if (sticker == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            sticker?.writeToParcel(out, flags)
        }
        out.writeInt(if (deleted) 1 else 0)
        out.writeInt(if (isCrew) 1 else 0)
        out.writeInt(if (isCommentOwner) 1 else 0)
        out.writeInt(if (isNovelOwner) 1 else 0)
        out.writeInt(if (canDelete) 1 else 0)
        out.writeInt(likes)
        out.writeInt(if (hidden) 1 else 0)
        out.writeInt(if (blocked) 1 else 0)
        // The flag keeps null apart from a real value: order 0 is written as 1 then 0 and reads
        // back as 0, while null is a single 0 and reads back as null.
        if (commentOrder == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            commentOrder?.let { out.writeInt(it) }
        }
        out.writeInt(positionItemView)
        out.writeString(commentMessageResize)
        out.writeInt(positionPageItemView)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        /**
         * Each readString()!! throws on a null slot; writeToParcel writes only non-null strings,
         * so its own output reads back.
         */
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CommentBadgeItemDao.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { StickerItemDao.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                // a presence flag precedes the value
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
