/*
 * Holds two acknowledgement flags read from JSON by Gson and lets them travel through an Android
 * Parcel. Each Boolean is stored as an int, 1 for true and 0 for false, and the Parcel constructor
 * reads the two back in the same order they are written.
 */
package com.ixvotix.apps.data.model.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationAcknowledgeItemDao(
    @SerializedName("acknowledge")
    val acknowledge: Boolean,
    @SerializedName("acknowledged")
    val acknowledged: Boolean
) : Parcelable {
    /**
     * Any nonzero int reads as true; the first int becomes acknowledge and the second
     * acknowledged, so swapping the writes would swap the flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (acknowledge) 1 else 0)
        parcel.writeInt(if (acknowledged) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationAcknowledgeItemDao> {
            override fun createFromParcel(parcel: Parcel): NotificationAcknowledgeItemDao {
                return NotificationAcknowledgeItemDao(parcel)
            }

            override fun newArray(size: Int): Array<NotificationAcknowledgeItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
