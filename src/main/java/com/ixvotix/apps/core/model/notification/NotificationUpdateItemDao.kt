/*
 * Describes one notification entry that ties a novel to a chapter, with a read flag and the local
 * isInsertBanner flag. writeToParcel writes the strings, the enum by constant name and unread as 1
 * or 0. It then hands off to the novel and chapter writers and writes the banner flag last.
 * UpdateItemCreator reads everything back in that same order.
 */
package com.ixvotix.apps.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.LatestChapterItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.google.gson.annotations.SerializedName

data class NotificationUpdateItemDao(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("type")
    val type: NotificationType,
    @field:SerializedName("createdAt")
    val createdAt: String,
    @field:SerializedName("updatedAt")
    val updatedAt: String,
    @field:SerializedName("unread")
    var unread: Boolean,
    @field:SerializedName("novel")
    val novel: NovelCollectionDao,
    @field:SerializedName("chapter")
    val chapter: LatestChapterItemDao,
    var isInsertBanner: Boolean
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            // This writes the constant name, such as NOTIFICATION_PACK_UPDATE, not the type string
            // "pack.update", because the reader uses valueOf, which matches names. valueOf throws
            // IllegalArgumentException for a name with no matching constant.
            writeString(type.name)
            writeString(createdAt)
            writeString(updatedAt)
            writeInt(if (unread) 1 else 0)
            novel.writeToParcel(this, flags)
            chapter.writeToParcel(this, flags)
            // isInsertBanner has no SerializedName key but is still parceled, last.
            writeInt(if (isInsertBanner) 1 else 0)
        }
    }

    class UpdateItemCreator : Parcelable.Creator<NotificationUpdateItemDao> {
        override fun createFromParcel(parcel: Parcel): NotificationUpdateItemDao {
            return parcel.run {
                NotificationUpdateItemDao(
                    id = readString()!!,
                    type = NotificationType.valueOf(readString()!!),
                    createdAt = readString()!!,
                    updatedAt = readString()!!,
                    unread = readInt() != 0,
                    novel = NovelCollectionDao.CREATOR.createFromParcel(this),
                    chapter = LatestChapterItemDao.CREATOR.createFromParcel(this),
                    isInsertBanner = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<NotificationUpdateItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationUpdateItemDao> = UpdateItemCreator()
    }
}
