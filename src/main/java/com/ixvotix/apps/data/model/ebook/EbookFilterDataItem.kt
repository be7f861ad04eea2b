/*
 * Carries the ebook list view settings (orientation, sort direction, download filter) across
 * Parcels. Each enum is written by its name and restored with valueOf, in the same three-value
 * order.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable

import app.novel3.DownloadFilter
import app.novel3.SortDirection
import app.novel3.Orientation

data class EbookFilterDataItem(
    var viewType: Orientation = Orientation.VERTICAL,
    var orderBy:  SortDirection = SortDirection.DESCENDING,
    var downloadStatus: DownloadFilter = DownloadFilter.ALL
):Parcelable {
    /**
     * valueOf throws IllegalArgumentException if a written name matches no constant, for example
     * after a constant is renamed. The !! fails if the string read is null.
     */
    constructor(parcel: Parcel) : this(
        Orientation.valueOf(parcel.readString()!!),
        SortDirection.valueOf(parcel.readString()!!),
        DownloadFilter.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewType.name)
        parcel.writeString(orderBy.name)
        parcel.writeString(downloadStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookFilterDataItem> {
        override fun createFromParcel(parcel: Parcel): EbookFilterDataItem {
            return EbookFilterDataItem(parcel)
        }

        override fun newArray(size: Int): Array<EbookFilterDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
