/*
 * Pairs an ebook view record with a download record from JSON and writes both into a Parcel back
 * to back, with no marker between them.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EngagementItemDao(
    @field:SerializedName("view")
    private val view: EbookViewItemDao,
    @field:SerializedName("download")
    private val download: EbookDownloadItemDao
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        view.writeToParcel(parcel, flags)
        download.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EngagementItemDao> {
        override fun createFromParcel(parcel: Parcel): EngagementItemDao {
            // The download reader starts where EbookViewItemDao stopped, so it finds the right
            // offset only if that reader consumes exactly the two ints its writer put down.
            return EngagementItemDao(
                EbookViewItemDao.CREATOR.createFromParcel(parcel),
                EbookDownloadItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EngagementItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
