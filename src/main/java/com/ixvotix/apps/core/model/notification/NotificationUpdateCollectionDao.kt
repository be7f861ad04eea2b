/*
 * Wraps one page of notification updates together with page info and an unread count. Parcelling
 * delegates to PageInfoItemDao and to each item's own writeToParcel, so the nested readers must
 * consume exactly what the nested writers produced.
 */
package com.ixvotix.apps.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class NotificationUpdateCollectionDao(
    @field:SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,
    @field:SerializedName("totalUnread")
    val totalUnread: Int,
    @field:SerializedName("list")
    val list: List<NotificationUpdateItemDao>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            pageInfo.writeToParcel(this, flags)
            writeInt(totalUnread)
            // The count goes before the items so the reader knows how many entries to read. An
            // empty list writes 0 and no items.
            writeInt(list.size)
            list.forEach { item ->
                item.writeToParcel(this, flags)
            }
        }
    }

    class UpdateCollectionCreator: Parcelable.Creator<NotificationUpdateCollectionDao> {
        override fun createFromParcel(parcel: Parcel): NotificationUpdateCollectionDao {
            return parcel.run {
                // The named arguments are evaluated top to bottom, matching the write order: page
                // info, then totalUnread, then the count, then the items.
                NotificationUpdateCollectionDao(
                    pageInfo = PageInfoItemDao.CREATOR.createFromParcel(this),
                    totalUnread = readInt(),
                    list = (0 until readInt()).map {
                        NotificationUpdateItemDao.CREATOR.createFromParcel(this)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<NotificationUpdateCollectionDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationUpdateCollectionDao> =
            UpdateCollectionCreator()
    }
}
