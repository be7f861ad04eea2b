/*
 * Describes the author of a review, with alias, id, thumbnail and username mapped from JSON by
 * Gson. It is flattened into a Parcel so that ReviewItemDao can embed it inline. The write and
 * read orders must match.
 */
package com.ixvotix.apps.data.model.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviewer(
        @field:SerializedName("alias") val alias: String,
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("thumbnail") val thumbnail: String,
        @field:SerializedName("username") val username: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeInt(id)
        parcel.writeString(thumbnail)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Reviewer> {
        override fun createFromParcel(parcel: Parcel): Reviewer {
            // Reads string, int, string, string to match writeToParcel; swapping any two reads
            // would misalign every later field, including those of the enclosing ReviewItemDao.
            return Reviewer(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Reviewer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviewer> = Creator()
    }
}
