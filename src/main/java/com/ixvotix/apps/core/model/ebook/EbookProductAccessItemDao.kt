/*
 * Holds two yes-or-no access flags for one ebook entry, which Gson fills and which is sent through
 * a Parcel.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookProductAccessItemDao (
    @SerializedName("valid")
    val valid : Boolean = false,
    @SerializedName("accessibility")
    val accessibility : Boolean = false
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true and takes valid first and accessibility second.
        parcel.writeInt(if(valid) 1 else 0)
        parcel.writeInt(if (accessibility) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<EbookProductAccessItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookProductAccessItemDao {
            return EbookProductAccessItemDao(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EbookProductAccessItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
