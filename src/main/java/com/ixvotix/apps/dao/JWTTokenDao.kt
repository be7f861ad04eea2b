/*
 * Wraps a single token string, filled by Gson from the "token" key and made parcelable so it can
 * be passed between Android components.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JWTTokenDao(
    @SerializedName("token") val token: String
) : Parcelable {

    /**
     * The !! relies on writeToParcel having written the non-null token; reading a null string here
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JWTTokenDao> {
        override fun createFromParcel(parcel: Parcel): JWTTokenDao {
            return JWTTokenDao(parcel)
        }

        override fun newArray(size: Int): Array<JWTTokenDao?> {
            return arrayOfNulls(size)
        }
    }

}
