/*
 * Holds an ebook owner's alias, id, role and username. Gson fills the fields from the JSON keys
 * named in SerializedName. The class is also Parcelable, and the nullable id is written as a
 * presence flag followed by its value, which the Parcel constructor decodes in that order.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookOwnerDao(
    @field:SerializedName("alias")
    var alias: String?,
    @field:SerializedName("id")
    var id: Int?,
    @field:SerializedName("role")
    var role: String?,
    @field:SerializedName("username")
    var username: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        // presence flag for the nullable id, followed by its value
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(role)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookOwnerDao> {
        override fun createFromParcel(parcel: Parcel): EbookOwnerDao {
            return EbookOwnerDao(parcel)
        }

        override fun newArray(size: Int): Array<EbookOwnerDao?> {
            return arrayOfNulls(size)
        }
    }
}
