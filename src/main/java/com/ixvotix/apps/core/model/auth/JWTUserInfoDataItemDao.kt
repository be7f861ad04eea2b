/*
 * Holds a token payload whose data is fixed to UserInfoItemDao, read from JSON by Gson and
 * parcelled flat: exp as an int followed directly by the user fields, with no class marker, so the
 * reader must already know the nested type.
 */
package com.ixvotix.apps.core.model.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JWTUserInfoDataItemDao constructor(
    @field:SerializedName("exp")
    val exp: Int,
    @field:SerializedName("data")
    val data: UserInfoItemDao
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exp)
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JWTUserInfoDataItemDao> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<JWTUserInfoDataItemDao> {

        /**
         * Calls the nested creator directly, which consumes exactly the fields writeToParcel
         * appended after exp; changing the order on either side breaks both.
         */
        override fun createFromParcel(parcel: Parcel): JWTUserInfoDataItemDao {
            return JWTUserInfoDataItemDao(
                parcel.readInt(),
                UserInfoItemDao.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<JWTUserInfoDataItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
