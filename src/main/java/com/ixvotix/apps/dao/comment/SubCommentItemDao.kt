package com.ixvotix.apps.dao.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class SubCommentItemDao(
        @field:c_2("primary_index")
        val primaryIndex: Int,
        @field:c_2("secondary_index")
        val secondaryIndex: Int,
        @field:c_2("secondary_last_index")
        val secondaryLastIndex: Int,
        @field:c_2("chapter_index")
        val chapterIndex: Int,
        @field:c_2("message")
        val message: String,
        @field:c_2("message_text")
        val messageText: String,
        @field:c_2("user_id")
        val userId: Int,
        @field:c_2("aliasname")
        val aliasName: String,
        @field:c_2("username")
        val username: String,
        @field:c_2("sex")
        val sex: String,
        @field:c_2("commented_datetime")
        val commentedDatetime: String,
        @field:c_2("chapter")
        val chapter: Int,
        @field:c_2("deleted")
        val isDeleted: Boolean,
        @field:c_2("avatar")
        val avatar: String,
        @field:c_2("sticker")
        val sticker: StickerItemDao?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order and read back by position in createFromParcel. Any
     * reordered, added or removed write must be matched there, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(primaryIndex)
        parcel.writeInt(secondaryIndex)
        parcel.writeInt(secondaryLastIndex)
        parcel.writeInt(chapterIndex)
        parcel.writeString(message)
        parcel.writeString(messageText)
        parcel.writeInt(userId)
        parcel.writeString(aliasName)
        parcel.writeString(username)
        parcel.writeString(sex)
        parcel.writeString(commentedDatetime)
        parcel.writeInt(chapter)
        // Stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(avatar)
        // A flag (0 absent, 1 present) comes before the sticker. The sticker's own fields follow
        // inline only when the flag is 1.
        if (sticker == null)
            parcel.writeInt(0)
        else
            parcel.writeInt(1).apply {
                sticker.writeToParcel(parcel, flags)
            }

    }

    class Creator : Parcelable.Creator<SubCommentItemDao> {
        override fun createFromParcel(parcel: Parcel): SubCommentItemDao {
            // Each string must have been written non-null. A null here throws NullPointerException
            // at the !!.
            return SubCommentItemDao(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else StickerItemDao.CREATOR.createFromParcel(parcel))

        }

        override fun newArray(size: Int): Array<SubCommentItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCommentItemDao> = Creator()
    }
}
