/*
 * Wraps one nullable path text for use with Gson and Parcel, and its parcel holds just that one
 * string.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PathItemDao(
    @SerializedName("path")
    val path : String? = ""
    ) : Parcelable {

    /**
     * writeString accepts null and readString gives it back as null, so a null path stays null
     * instead of turning into the empty default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PathItemDao> {
        override fun createFromParcel(parcel: Parcel): PathItemDao {
            return PathItemDao(parcel.readString())
        }

        override fun newArray(size: Int): Array<PathItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
