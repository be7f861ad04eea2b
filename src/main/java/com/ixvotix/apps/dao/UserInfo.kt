/*
 * Wraps an optional UserInfoWriter under the JSON key user_info and parcels it by handing off to
 * UserInfoWriter's own writeToParcel and CREATOR. A presence flag written first decides whether
 * any nested fields are read.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfo(@field:SerializedName("user_info")
                    val userInfo: UserInfoWriter?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether userInfo is present
        if (userInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userInfo.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // A 0 flag gives a null userInfo and reads nothing more. Any other value hands the
            // remaining data to UserInfoWriter.CREATOR, which must consume exactly what its
            // writeToParcel wrote.
            return UserInfo(if (parcel.readInt() == 0) null else UserInfoWriter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
