/*
 * Holds a request's acknowledgement, favorite flag and message, readable by Gson and passable
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in step: each nullable Boolean becomes two ints, and msg follows as a string.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericRequestResponse(
    @SerializedName("acknowledged") val acknowledged: Boolean?,
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("msg") val msg: String = ""
) : Parcelable {

    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: acknowledged = false writes 1 then 0, while null writes only 0, so the reader
        // consumes a second int only when the first is nonzero.
        if (acknowledged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acknowledged) 1 else 0)
        }
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
        // msg is non-null, so the constructor's readString()!! gets a value back.
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericRequestResponse> {
        override fun createFromParcel(parcel: Parcel): GenericRequestResponse {
            return GenericRequestResponse(parcel)
        }

        override fun newArray(size: Int): Array<GenericRequestResponse?> {
            return arrayOfNulls(size)
        }
    }

}
