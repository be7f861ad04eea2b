/*
 * Holds the owner of an e-book as a numeric id with username, alias and role strings, read from
 * JSON by Gson and passed as a Parcelable. The Creator reads an int then three strings, the order
 * writeToParcel writes them.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EBookOwnerItemDao(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("username")
    val username: String,
    @field:SerializedName("alias")
    val alias: String,
    @field:SerializedName("role")
    val role: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(username)
            writeString(alias)
            writeString(role)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EBookOwnerItemDao> {
        override fun createFromParcel(parcel: Parcel): EBookOwnerItemDao {
            // Strings come back by position, so swapping username and alias in either method would
            // silently exchange their values.
            return EBookOwnerItemDao(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EBookOwnerItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EBookOwnerItemDao> = Creator()
    }
}
