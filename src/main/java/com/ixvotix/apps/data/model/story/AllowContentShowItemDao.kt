/*
 * Carries three booleans that Gson fills from the JSON keys named in @SerializedName, and copies
 * them through an Android Parcel. writeToParcel and CREATOR must use the same field order, because
 * a Parcel stores values without keys.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllowContentShowItemDao(
    @SerializedName("application")
    val application: Boolean,
    @SerializedName("desktopBrowser")
    val desktopBrowser: Boolean,
    @SerializedName("mobileBrowser")
    val mobileBrowser: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowContentShowItemDao> = object : Parcelable.Creator<AllowContentShowItemDao> {
            override fun createFromParcel(parcel: Parcel): AllowContentShowItemDao {
                // Reads the ints in the order they were written, and any nonzero int counts as
                // true, so (true, false, true) goes out as 1, 0, 1 and comes back unchanged.
                return AllowContentShowItemDao(parcel.readInt() != 0 , parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AllowContentShowItemDao?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (application) 1 else 0)
        dest.writeInt(if (desktopBrowser) 1 else 0)
        dest.writeInt(if (mobileBrowser) 1 else 0)
    }
}
