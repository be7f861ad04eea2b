package com.ixvotix.apps.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.LatestChapterItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.google.gson.annotations.SerializedName as c_2

data class NotificationUpdateItemDao(
    @field:c_2("id")
    val id: String,
    @field:c_2("type")
    val type: NotificationType,
    @field:c_2("createdAt")
    val createdAt: String,
    @field:c_2("updatedAt")
    val updatedAt: String,
    @field:c_2("unread")
    var unread: Boolean,
    @field:c_2("novel")
    val novel: NovelCollectionDao,
    @field:c_2("chapter")
    val chapter: LatestChapterItemDao,
    var isInsertBanner: Boolean
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match UpdateItemCreator field for field. novel and chapter write
     * themselves inline and are read back by their own CREATORs at the same point.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            // The constant name is written, not type, so "NOTIFICATION_CHAPTER_UPDATE" goes out
            // rather than "chapter.update".
            writeString(type.name)
            writeString(createdAt)
            writeString(updatedAt)
            writeInt(if (unread) 1 else 0)
            novel.writeToParcel(this, flags)
            chapter.writeToParcel(this, flags)
            // isInsertBanner has no c_2 key but is still parceled, last.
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
