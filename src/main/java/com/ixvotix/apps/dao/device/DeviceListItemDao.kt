/*
 * Describes one device entry whose fields may all be null. Gson maps it from JSON, and it is made
 * Parcelable for passing between Android components. The nullable Boolean active is written as a
 * presence int followed by a 0 or 1 value. The ten strings go through writeString, which encodes
 * nulls on its own. Creator.createFromParcel reads the fields in the same order they are written,
 * so adding or reordering a field means changing both methods together.
 */
package com.ixvotix.apps.dao.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceListItemDao(
    @SerializedName("active")
    val active: Boolean?,

    @SerializedName("appBuildVersion")
    val appBuildVersion: String?,

    @SerializedName("appVersion")
    val appVersion: String?,

    @SerializedName("datetime")
    val datetime: String?,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("deviceType")
    val deviceType: String?,

    @SerializedName("ip")
    val ip: String?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("namespace")
    val namespace: String?,

    @SerializedName("os")
    val os: String?,

    @SerializedName("osVersion")
    val osVersion: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null flag, 1 a flag followed by its value
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Stores true as 1 and false as 0; for example, active = false writes 1 and then 0.
            out.writeInt(if (active) 1 else 0)
        }
        // The order of the strings from here must match the constructor argument order used in
        // createFromParcel.
        out.writeString(appBuildVersion)
        out.writeString(appVersion)
        out.writeString(datetime)
        out.writeString(deviceId)
        out.writeString(deviceType)
        out.writeString(ip)
        out.writeString(location)
        out.writeString(namespace)
        out.writeString(os)
        out.writeString(osVersion)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceListItemDao> {
        override fun createFromParcel(parcel: Parcel): DeviceListItemDao {
            return DeviceListItemDao(
                parcel.run {
                    val isNullWritten = readInt()
                    // A 0 flag yields null without reading further. Otherwise the next int
                    // decides, so 1 then 0 gives false and 1 then 1 gives true.
                    if (isNullWritten == 0) null else readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<DeviceListItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceListItemDao> = Creator()
    }
}
