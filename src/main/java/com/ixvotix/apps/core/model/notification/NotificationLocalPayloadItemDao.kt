/*
 * Holds the title, body and attachment strings of a notification payload, filled by Gson from JSON
 * and parcelled as three strings in declaration order.
 */
package com.ixvotix.apps.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationLocalPayloadItemDao(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("body") val body: String,
    @field:SerializedName("attachment") val attachment: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(attachment)
    }

    override fun describeContents(): Int {
        return 0
    }

    class LocalPayloadItemCreator : Parcelable.Creator<NotificationLocalPayloadItemDao> {
        override fun createFromParcel(parcel: Parcel): NotificationLocalPayloadItemDao {
            return NotificationLocalPayloadItemDao(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationLocalPayloadItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationLocalPayloadItemDao> = LocalPayloadItemCreator()
    }
}
