/*
 * Carries three yes/no flags, which Gson fills from JSON by their serialized names, and lets them
 * cross Android Parcel boundaries. Any flag the constructor call omits defaults to false.
 * writeToParcel stores the flags as three ints in declaration order, and CREATOR reads the same
 * three ints back in that order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllowContentShowItemDao(
    @SerializedName("application") val application: Boolean = false,
    @SerializedName("desktopBrowser") val desktopBrowser: Boolean = false,
    @SerializedName("mobileBrowser") val mobileBrowser: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllowContentShowItemDao> {
            // Any nonzero int reads as true, so only 0 gives false; reordering these reads against
            // writeToParcel would swap the flags.
            override fun createFromParcel(parcel: Parcel): AllowContentShowItemDao {
                return AllowContentShowItemDao(
                    application = parcel.readInt() != 0,
                    desktopBrowser = parcel.readInt() != 0,
                    mobileBrowser = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out AllowContentShowItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (application) 1 else 0)
        out.writeInt(if (desktopBrowser) 1 else 0)
        out.writeInt(if (mobileBrowser) 1 else 0)
    }
}
