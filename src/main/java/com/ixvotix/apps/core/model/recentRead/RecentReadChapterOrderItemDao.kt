/*
 * Wraps one chapter order number read from JSON and parcels it as a single int. writeToParcel and
 * createFromParcel exchange exactly that one value.
 */
package com.ixvotix.apps.core.model.recentRead

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentReadChapterOrderItemDao(
    @SerializedName("order") val order: Int,
) : Parcelable {
    /*---------------------------------------------
               * Model functions for Parcelable
         * ------------------------------------------*/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentReadChapterOrderItemDao> {
        override fun createFromParcel(parcel: Parcel): RecentReadChapterOrderItemDao {
            // Reads back the one int that writeToParcel stored, which becomes order.
            return RecentReadChapterOrderItemDao(parcel.readInt())
        }

        override fun newArray(size: Int): Array<RecentReadChapterOrderItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
