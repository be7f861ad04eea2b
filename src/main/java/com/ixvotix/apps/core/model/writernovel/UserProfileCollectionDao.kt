/*
 * Holds one user's profile fields, which Gson maps from JSON through the SerializedName keys, and
 * passes them between Android components as a Parcelable. The nullable id, the hidden flag and the
 * nested state each start with a 1 or 0 marking presence, and strings are written directly. The
 * private parcel constructor reads every value back in exactly the write order, so adding or
 * reordering a field needs the same change on both sides.
 */
package com.ixvotix.apps.core.model.writernovel

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.common.StateItemDao

import com.google.gson.annotations.SerializedName

data class UserProfileCollectionDao(
    @field:SerializedName("userId")
    val userId: Int?,
    @field:SerializedName("username")
    val username: String?,
    @field:SerializedName("aliasname")
    val aliasname: String?,
    @field:SerializedName("birthday")
    private val birthday: String?,
    @field:SerializedName("sex")
    private val sex: String?,
    @field:SerializedName("thumbnail")
    val thumbnail: String?,
    @field:SerializedName("hidden")
    val hidden: Boolean?,
    @field:SerializedName("state")
    val state: StateItemDao?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) StateItemDao.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(username)
        parcel.writeString(aliasname)
        parcel.writeString(birthday)
        parcel.writeString(sex)
        parcel.writeString(thumbnail)
        // hidden takes two ints when present: true writes 1 then 1, false writes 1 then 0, and
        // null writes a single 0.
        if (hidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hidden) 1 else 0)
        }
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfileCollectionDao> {
        override fun createFromParcel(parcel: Parcel): UserProfileCollectionDao {
            return UserProfileCollectionDao(parcel)
        }

        override fun newArray(size: Int): Array<UserProfileCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
