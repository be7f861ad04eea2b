/*
 * Carries a notification's receive and open analytics names plus optional parameters, read by Gson
 * and passed as a Parcelable. writeToParcel and createFromParcel must keep the same order: two
 * nullable strings, then a presence int, then the nested parameters only when present.
 */
package com.ixvotix.apps.dao.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationAnalyticsCollectionDao(
    @SerializedName("receive_name")
    val receiveName: String?,
    @SerializedName("open_name")
    val openName: String?,
    @SerializedName("parameters")
    val parameters: NotificationAnalyticsParametersItemDao?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(receiveName)
        out.writeString(openName)
        out.run {
            // A 0 flag means null and nothing follows; a 1 flag means the nested object's two
            // strings follow inline.
            if (parameters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parameters.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationAnalyticsCollectionDao> {
        override fun createFromParcel(parcel: Parcel): NotificationAnalyticsCollectionDao {
            return NotificationAnalyticsCollectionDao(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }
                    ?.run { NotificationAnalyticsParametersItemDao.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<NotificationAnalyticsCollectionDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationAnalyticsCollectionDao> = Creator()
    }
}
