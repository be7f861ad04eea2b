/*
 * Carries a download's progress value and its current and total file sizes as a mutable
 * Parcelable, so a snapshot can be placed in an Android Parcel. writeToParcel and
 * DownloadProgressItemCreator mirror each other: they write, then read, one Int followed by two
 * Doubles in the same order.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable

data class DownloadProgressItem(
    var progress: Int = 0,
    var currentFileSize: Double = 0.0,
    var totalFileSize: Double = 0.0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(progress)
        parcel.writeDouble(currentFileSize)
        parcel.writeDouble(totalFileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadProgressItem> = DownloadProgressItemCreator()
    }

    class DownloadProgressItemCreator : Parcelable.Creator<DownloadProgressItem> {
        /**
         * Reads progress, then current size, then total size, in the order writeToParcel wrote
         * them. Swapping the two Double reads would silently exchange the sizes.
         */
        override fun createFromParcel(parcel: Parcel): DownloadProgressItem {
            return DownloadProgressItem(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DownloadProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
