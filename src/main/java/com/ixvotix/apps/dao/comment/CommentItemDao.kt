package com.ixvotix.apps.dao.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class CommentItemDao(
        @c_2("primary_index") val primaryIndex: Int,
        @c_2("secondary_index") val secondaryIndex: Int,
        @c_2("secondary_last_index") val secondaryLastIndex: Int,
        @c_2("chapter_index") val chapterIndex: Int,
        @c_2("message") val message: String,
        @c_2("message_text") val messageText: String,
        @c_2("user_id") val userId: Int,
        @c_2("aliasname") val aliasName: String,
        @c_2("username") val userName: String,
        @c_2("sex") val sex: String,
        @c_2("commented_datetime") val commentedDatetime: String,
        @c_2("chapter") val chapter: Int,
        @c_2("deleted") val isDeleted: Boolean,
        @c_2("avatar") val avatar: String,
        @c_2("sticker") val stickerItemDao: StickerItemDao?,
        @c_2("has_more") val isHasMore: Boolean,
        @c_2("subcomment") val subComment: List<SubCommentItemDao>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores no field names, so this write order must match the read order in
     * Creator.createFromParcel exactly; reordering either side shifts every later value.
     */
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
            writeInt((if (isDeleted) 1 else 0))
            writeString(avatar)
            // A 0/1 flag comes before the optional sticker so the reader knows whether sticker
            // fields follow.
            if (stickerItemDao == null) {
                writeInt(0)
            } else {
                writeInt(1)
                stickerItemDao.writeToParcel(out, flags)
            }
            writeInt((if (isHasMore) 1 else 0))
            // A null list writes only 0. A list writes 1, its size, then each item, so two replies
            // give 1, 2, item, item, and an empty list reads back as empty rather than null.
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
            // Each readString()!! throws if that slot holds null, so every String field must be
            // written non-null.
            CommentItemDao(readInt(), readInt(), readInt(), readInt(), readString()!!, readString()!!, readInt(), readString()!!, readString()!!, readString()!!, readString()!!, readInt(), readInt() != 0, readString()!!,
                    if (readInt() == 0) null else StickerItemDao.CREATOR.createFromParcel(this),
                    readInt() != 0,
                    if (readInt() == 0) null else {
                        val list = arrayListOf<SubCommentItemDao>()

                        // Calls createFromParcel once per counted item; only list is kept.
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
