/*
 * Holds one reply comment as Gson fills it from JSON keys named in SerializedName, and lets it
 * move between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and Creator.createFromParcel reads them back in that same order, so a field added or
 * moved must change in both places. The optional sticker is written after a 0/1 presence int.
 */
package com.ixvotix.apps.dao.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every String field is read back with readString()!!, so if a null reaches writeString,
 * rebuilding the object throws NullPointerException.
 */
data class SubCommentItemDao(
        @field:SerializedName("primary_index")
        val primaryIndex: Int,
        @field:SerializedName("secondary_index")
        val secondaryIndex: Int,
        @field:SerializedName("secondary_last_index")
        val secondaryLastIndex: Int,
        @field:SerializedName("chapter_index")
        val chapterIndex: Int,
        @field:SerializedName("message")
        val message: String,
        @field:SerializedName("message_text")
        val messageText: String,
        @field:SerializedName("user_id")
        val userId: Int,
        @field:SerializedName("aliasname")
        val aliasName: String,
        @field:SerializedName("username")
        val username: String,
        @field:SerializedName("sex")
        val sex: String,
        @field:SerializedName("commented_datetime")
        val commentedDatetime: String,
        @field:SerializedName("chapter")
        val chapter: Int,
        @field:SerializedName("deleted")
        val isDeleted: Boolean,
        @field:SerializedName("avatar")
        val avatar: String,
        @field:SerializedName("sticker")
        val sticker: StickerItemDao?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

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
        // A Parcel has no Boolean slot used here, so true is stored as 1 and false as 0; reading
        // uses != 0, so any non-zero int counts as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(avatar)
        // When the marker is 0, nothing follows for the sticker; when it is 1, the sticker's own
        // writeToParcel output follows directly, and apply only runs that after the marker int.
        if (sticker == null)
            parcel.writeInt(0)
        else
            parcel.writeInt(1).apply {
                sticker.writeToParcel(parcel, flags)
            }

    }

    class Creator : Parcelable.Creator<SubCommentItemDao> {
        override fun createFromParcel(parcel: Parcel): SubCommentItemDao {
            // Arguments are read in the order writeToParcel wrote them: four ints, two strings,
            // userId, four strings, chapter, the deleted int, avatar, then the sticker marker and,
            // only if it is non-zero, the sticker's fields.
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
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when rebuilding a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubCommentItemDao> = Creator()
    }
}
