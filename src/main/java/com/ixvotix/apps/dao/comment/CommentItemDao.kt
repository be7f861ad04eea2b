/*
 * Maps a comment record from JSON field names onto Kotlin properties and flattens it into an
 * Android Parcel so it can move between components. writeToParcel emits the fields in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so adding, removing
 * or reordering a field means changing both methods together. The nullable nested values, the
 * sticker and the sub-comment list, are each preceded by a 0/1 presence marker, and nested objects
 * are written and read by their own Parcelable code.
 */
package com.ixvotix.apps.dao.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentItemDao(
        @SerializedName("primary_index") val primaryIndex: Int,
        @SerializedName("secondary_index") val secondaryIndex: Int,
        @SerializedName("secondary_last_index") val secondaryLastIndex: Int,
        @SerializedName("chapter_index") val chapterIndex: Int,
        @SerializedName("message") val message: String,
        @SerializedName("message_text") val messageText: String,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("aliasname") val aliasName: String,
        @SerializedName("username") val userName: String,
        @SerializedName("sex") val sex: String,
        @SerializedName("commented_datetime") val commentedDatetime: String,
        @SerializedName("chapter") val chapter: Int,
        @SerializedName("deleted") val isDeleted: Boolean,
        @SerializedName("avatar") val avatar: String,
        @SerializedName("sticker") val stickerItemDao: StickerItemDao?,
        @SerializedName("has_more") val isHasMore: Boolean,
        @SerializedName("subcomment") val subComment: List<SubCommentItemDao>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(primaryIndex)
            writeInt(secondaryIndex)
            writeInt(secondaryLastIndex)
            writeInt(chapterIndex)
            writeString(message)
            writeString(messageText)
            writeInt(userId)
            writeString(aliasName)
            writeString(userName)
            writeString(sex)
            writeString(commentedDatetime)
            writeInt(chapter)
            // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            writeInt((if (isDeleted) 1 else 0))
            writeString(avatar)
            // A lone 0 marker means there is no sticker, while a 1 marker is followed by the
            // sticker's own fields, which StickerItemDao.CREATOR reads back.
            if (stickerItemDao == null) {
                writeInt(0)
            } else {
                writeInt(1)
                stickerItemDao.writeToParcel(out, flags)
            }
            writeInt((if (isHasMore) 1 else 0))
            // A non-null list is written as marker 1, then its size, then each element in order,
            // so two sub-comments give 1, 2 and then both elements' data.
            if (subComment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subComment.size)
                subComment.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<CommentItemDao> {

        override fun createFromParcel(parcel: Parcel): CommentItemDao = with(parcel) {
            // Kotlin evaluates arguments left to right, so this call reads the parcel in the same
            // order writeToParcel wrote it, and each !! on a string throws if a null was read
            // there.
            CommentItemDao(readInt(), readInt(), readInt(), readInt(), readString()!!, readString()!!, readInt(), readString()!!, readString()!!, readString()!!, readString()!!, readInt(), readInt() != 0, readString()!!,
                    if (readInt() == 0) null else StickerItemDao.CREATOR.createFromParcel(this),
                    readInt() != 0,
                    if (readInt() == 0) null else {
                        val list = arrayListOf<SubCommentItemDao>()

                        // The count written before the elements sets how many times this block
                        // runs, and each pass decodes one sub-comment and appends it to list.
                        Array(readInt()) {
                            list.add(SubCommentItemDao.CREATOR.createFromParcel(this))
                        }

                        list
                    })
        }

        override fun newArray(size: Int): Array<out CommentItemDao?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommentItemDao> = Creator()

    }

}
