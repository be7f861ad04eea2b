/*
 * Holds one flag, parsed by Gson from the JSON key "isSaved", and passes it between Android
 * components as a Parcelable. The Parcel constructor reads back the single int that writeToParcel
 * writes.
 */
package com.ixvotix.apps.data.model.collection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckSavedCollectionItemDao(
    @SerializedName("isSaved") val isSaved: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag travels as an int: true becomes 1 and false becomes 0. The constructor reads
        // any non-zero value back as true.
        parcel.writeInt(if (isSaved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckSavedCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): CheckSavedCollectionItemDao {
            return CheckSavedCollectionItemDao(parcel)
        }

        override fun newArray(size: Int): Array<CheckSavedCollectionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
