/*
 * Holds a user's on/off choice for each notification category, plus a chapter-update schedule
 * string, and maps them to JSON keys through Gson field names. It also moves between Android
 * components as a Parcelable. writeToParcel and SettingsItemCreator must handle the fields in the
 * same order, because a Parcel stores values without names. Each flag travels as an int: it is
 * written as 1 or 0 and read back as true when the int is nonzero.
 */
package com.ixvotix.apps.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingsItemDao(
    @field:SerializedName("chapterUpdate")
    var isChapterUpdate: Boolean = true,

    @field:SerializedName("chapterUpdateScheduleAt")
    var chapterUpdateScheduleAt: String? = "",

    @field:SerializedName("eaUnlock")
    var isEaUnlock: Boolean = false,

    @field:SerializedName("discount")
    var isDiscount: Boolean = false,

    @field:SerializedName("packUpdate")
    var isPackUpdate: Boolean = false,

    @field:SerializedName("ebookUpdate")
    var isEbookUpdate: Boolean = false,

    @field:SerializedName("recommend")
    var isRecommend: Boolean = false,

    @field:SerializedName("announcement")
    var isAnnouncement: Boolean = false,

    @field:SerializedName("comment")
    var isComment: Boolean = false
): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order here is the read order the creator relies on. For example, isChapterUpdate =
     * true goes out as 1 and comes back as readInt() != 0, which is true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (isChapterUpdate) 1 else 0)
            // writeString accepts null, so a null schedule survives the round trip as null; the
            // constructor default is an empty string, not null.
            writeString(chapterUpdateScheduleAt)
            writeInt(if (isEaUnlock) 1 else 0)
            writeInt(if (isDiscount) 1 else 0)
            writeInt(if (isPackUpdate) 1 else 0)
            writeInt(if (isEbookUpdate) 1 else 0)
            writeInt(if (isRecommend) 1 else 0)
            writeInt(if (isAnnouncement) 1 else 0)
            writeInt(if (isComment) 1 else 0)
        }
    }

    class SettingsItemCreator: Parcelable.Creator<NotificationSettingsItemDao> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingsItemDao {
            return parcel.run {
                // Kotlin evaluates these named arguments in the order they are written, so each
                // readInt/readString call lines up with one write. If two of these lines were
                // swapped, flags would land in the wrong properties without any error.
                NotificationSettingsItemDao(
                    isChapterUpdate = readInt() != 0,
                    chapterUpdateScheduleAt = readString(),
                    isEaUnlock = readInt() != 0,
                    isDiscount = readInt() != 0,
                    isPackUpdate = readInt() != 0,
                    isEbookUpdate = readInt() != 0,
                    isRecommend = readInt() != 0,
                    isAnnouncement = readInt() != 0,
                    isComment = readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int): Array<NotificationSettingsItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSettingsItemDao> =
            SettingsItemCreator()
    }
}
