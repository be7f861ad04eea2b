/*
 * Wraps the list of device recognition verdict strings that Gson fills from the
 * deviceRecognitionVerdict key, and moves it through a Parcel as a single string list.
 */
package com.ixvotix.apps.data.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceIntegrity(
    @SerializedName("deviceRecognitionVerdict")
    val deviceRecognitionVerdict: List<String> = listOf()
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(deviceRecognitionVerdict)
    }

    class Creator : Parcelable.Creator<DeviceIntegrity> {
        /**
         * createStringArrayList can return null. orEmpty turns that into an empty list, so the
         * field stays non-null and an empty verdict list round-trips as empty.
         */
        override fun createFromParcel(parcel: Parcel): DeviceIntegrity =
            DeviceIntegrity(parcel.createStringArrayList().orEmpty())
        override fun newArray(size: Int): Array<DeviceIntegrity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceIntegrity> = DeviceIntegrity.Creator()
    }

}
