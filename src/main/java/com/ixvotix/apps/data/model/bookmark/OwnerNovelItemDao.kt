/*
 * Identifies the owner of a bookmarked novel by numeric id, username and alias name, and makes it
 * Parcelable. writeToParcel writes id, username and aliasName in that order, and createFromParcel
 * reads them back in the same order.
 */
package com.ixvotix.apps.data.model.bookmark

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerNovelItemDao(
    @SerializedName("id")
    val id: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("aliasname")
    val aliasName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * BookmarkListItemDao calls this directly to embed an owner inline within its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(username)
            writeString(aliasName)
        }
    }

    companion object CREATOR : Parcelable.Creator<OwnerNovelItemDao> {
        override fun createFromParcel(parcel: Parcel): OwnerNovelItemDao {
            val id = parcel.readInt()
            val username = parcel.readString()
            val aliasName = parcel.readString()

            return OwnerNovelItemDao(id, username!!, aliasName!!)
        }

        override fun newArray(size: Int): Array<OwnerNovelItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
