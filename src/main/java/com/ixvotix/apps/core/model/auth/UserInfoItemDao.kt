/*
 * Describes a user account as parsed from JSON by Gson and flattened to a parcel field by field.
 * Every constructor parameter has a default, so an instance can be built with no arguments. Its
 * fields are written inline inside JWTUserInfoDataItemDao's parcel, so its write and read order
 * also fixes that outer layout.
 */
package com.ixvotix.apps.core.model.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserInfoItemDao constructor(
    @field:SerializedName("userId")
    val userId: Int = 0,
    @field:SerializedName("username")
    val username: String = "",
    @field:SerializedName("aliasname")
    val aliasname: String = "",
    @field:SerializedName("display")
    val display: String = "",
    @field:SerializedName("role")
    val role: String = "",
    @field:SerializedName("activate")
    val activate: Int = 0,
    @field:SerializedName("email")
    val email: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is userId, four strings, activate, then email; createFromParcel reads the same
     * seven values in the same sequence, and mixing an int slot with a string slot would misread
     * everything after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(username)
        parcel.writeString(aliasname)
        parcel.writeString(display)
        parcel.writeString(role)
        parcel.writeInt(activate)
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoItemDao> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UserInfoItemDao> {

        /**
         * Each readString is forced non-null with !!. This holds for objects written by this class
         * because its string fields are non-null, but a parcel with a null in any of those slots
         * would throw.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoItemDao {
            return UserInfoItemDao(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserInfoItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
