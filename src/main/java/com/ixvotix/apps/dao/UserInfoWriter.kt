/*
 * Holds a user's id, username, aliasname, aliasstoryname and thumb as mapped by Gson, and writes
 * them to a Parcel in a fixed order that Creator reads back. The nullable int id needs a presence
 * flag because writeInt cannot store null. The four strings use writeString, which keeps null.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoWriter(@field:SerializedName("user_id")
                     val userId: Int?,
                          @field:SerializedName("username")
                     val username: String?,
                          @field:SerializedName("aliasname")
                     val aliasname: String?,
                          @field:SerializedName("aliasstoryname")
                     val aliasstoryname: String?,
                          @field:SerializedName("thumb")
                     val thumb: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether userId is present
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, userId 42 is written as 1 and then 42, while a null userId is written
            // as a single 0, so the strings follow straight after.
            out.writeInt(userId)
        }
        out.writeString(username)
        out.writeString(aliasname)
        out.writeString(aliasstoryname)
        out.writeString(thumb)
    }

    class Creator : Parcelable.Creator<UserInfoWriter> {
        override fun createFromParcel(parcel: Parcel): UserInfoWriter {
            // Kotlin evaluates arguments left to right, so the flag and id are read before the
            // four strings, matching the write order.
            return UserInfoWriter(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UserInfoWriter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoWriter> = Creator()
    }
}
