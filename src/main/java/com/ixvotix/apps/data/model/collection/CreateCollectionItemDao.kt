/*
 * Holds a message string and an id string parsed by Gson. It parcels them as two strings, message
 * first and then id, and the constructor reads them back in that order.
 */
package com.ixvotix.apps.data.model.collection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateCollectionItemDao(
    @SerializedName("msg") val message: String,
    @SerializedName("id") val id: String
) : Parcelable {
    /**
     * Both reads use !!, so a null in either slot makes this constructor throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): CreateCollectionItemDao {
            return CreateCollectionItemDao(parcel)
        }

        override fun newArray(size: Int): Array<CreateCollectionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
