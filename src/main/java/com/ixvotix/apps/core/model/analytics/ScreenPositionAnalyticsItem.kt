/*
 * Pairs a screen name with an optional position for analytics, and is marked @Keep so code
 * shrinking does not strip or rename it. As a Parcelable, it writes screen and then position, and
 * reads them back in that order.
 */
package com.ixvotix.apps.core.model.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenPositionAnalyticsItem(
    @SerializedName("screen") val screen: String = "",
    @SerializedName("position") var position: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(screen)
        writeString(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenPositionAnalyticsItem> = ScreenPositionAnalyticsItemCreator()
    }

    class ScreenPositionAnalyticsItemCreator : Parcelable.Creator<ScreenPositionAnalyticsItem> {
        override fun createFromParcel(source: Parcel) =
            ScreenPositionAnalyticsItem(
                screen = source.readString() ?: "",
                position = source.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ScreenPositionAnalyticsItem>(size)
    }

}
