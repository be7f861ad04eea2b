package com.ixvotix.apps.dao.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class DeviceListItemDao(
    @c_2("active")
    val active: Boolean?,

    @c_2("appBuildVersion")
    val appBuildVersion: String?,

    @c_2("appVersion")
    val appVersion: String?,

    @c_2("datetime")
    val datetime: String?,

    @c_2("deviceId")
    val deviceId: String?,

    @c_2("deviceType")
    val deviceType: String?,

    @c_2("ip")
    val ip: String?,

    @c_2("location")
    val location: String?,

    @c_2("namespace")
    val namespace: String?,

    @c_2("os")
    val os: String?,

    @c_2("osVersion")
    val osVersion: String?
) : Parcelable {

    /**
     * Write order must match createFromParcel: the active marker and value first, then the ten
     * strings in declaration order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null flag, 1 a flag followed by its value
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // true is stored as 1 and false as 0.
            out.writeInt(if (active) 1 else 0)
        }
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

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceListItemDao> {
        override fun createFromParcel(parcel: Parcel): DeviceListItemDao {
            // Strings go to the constructor in the order they were written; writeString and
            // readString carry nulls through.
            return DeviceListItemDao(
                parcel.run {
                    val isNullWritten = readInt()
                    // Marker 0 restores null. After marker 1, any non-zero value reads as true.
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

        override fun newArray(size: Int): Array<DeviceListItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceListItemDao> = Creator()
    }
}
