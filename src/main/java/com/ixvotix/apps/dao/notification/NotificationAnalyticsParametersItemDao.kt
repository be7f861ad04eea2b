/*
 * Holds the campaign id and label for notification analytics, filled by Gson from "dd_campaign_id"
 * and "dd_label" and parcelled as two nullable strings.
 */
package com.ixvotix.apps.dao.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationAnalyticsParametersItemDao(
    @SerializedName("dd_campaign_id")
    val DDCampaignId: String?,
    @SerializedName("dd_label")
    val ddLabel: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order must match createFromParcel. NotificationAnalyticsCollectionDao writes these
        // strings inline after its presence flag, so changing them changes both parcel formats.
        out.writeString(DDCampaignId)
        out.writeString(ddLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationAnalyticsParametersItemDao> {
        override fun createFromParcel(parcel: Parcel): NotificationAnalyticsParametersItemDao {
            return NotificationAnalyticsParametersItemDao(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationAnalyticsParametersItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationAnalyticsParametersItemDao> = Creator()
    }
}
