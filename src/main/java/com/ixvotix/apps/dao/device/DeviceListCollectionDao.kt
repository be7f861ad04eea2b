/*
 * Carries a device list with the last IP and location, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes a presence flag, then the list size and
 * each item through DeviceListItemDao, then the two strings. Creator.createFromParcel must read
 * these back in exactly that order.
 */
package com.ixvotix.apps.dao.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceListCollectionDao(
    @SerializedName("devices")
    val deviceList: List<DeviceListItemDao>?,

    @SerializedName("lastIp")
    val lastIp: String,

    @SerializedName("lastLocation")
    val lastLocation: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 a list followed by its size and items
        if (deviceList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(deviceList.size)
            deviceList.forEach {
                // Items are written inline with no type header, so reading them back must go
                // through DeviceListItemDao.CREATOR directly.
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(lastIp)
        out.writeString(lastLocation)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): DeviceListCollectionDao {
            return DeviceListCollectionDao(
                parcel.run {
                    // Any nonzero flag is taken as a present list, and 0 yields null.
                    val isCreateList = readInt()
                    if (isCreateList == 0) null else {
                        val listSize = readInt()
                        // Pre-sized to the stored count; for example, a size of 3 reads three
                        // consecutive items from this same parcel.
                        val list = ArrayList<DeviceListItemDao>(listSize)
                        for (i in 0 until listSize) {
                            val item = DeviceListItemDao.CREATOR.createFromParcel(this)
                            list.add(item)
                        }
                        list
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceListCollectionDao> = Creator()
    }
}
