/*
 * Holds one integer, decoded by Gson from the JSON key "viewer" (0 when absent), and makes it
 * Parcelable. writeToParcel writes exactly one int and createFromParcel reads exactly one int, so
 * the two must change together.
 */
package com.ixvotix.apps.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Context(
    @field:SerializedName("viewer")
    val viewer: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(viewer)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Context> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Context(
                readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Context>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Context> = Creator()
    }
}
