/*
 * Holds one owner of a novel, with Gson key mapping and Parcel support. writeToParcel writes the
 * id and then four strings, and OwnerItemCreator reads them back in the same order.
 * NovelCollectionDao calls both sides for each item in its count-prefixed owners list.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerItemDao(
        @SerializedName("id") val id: Int,
        @SerializedName("username") val username: String,
        @SerializedName("alias") val alias: String,
        @SerializedName("role") val role: String,
        @SerializedName("thumbnail") val thumbnail: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * All four strings are written without presence flags, so they must be non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(username)
            writeString(alias)
            writeString(role)
            writeString(thumbnail)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerItemDao> = OwnerItemCreator()
    }

    class OwnerItemCreator : Parcelable.Creator<OwnerItemDao> {
        /**
         * The !! reads throw if any of the strings comes back null.
         */
        override fun createFromParcel(parcel: Parcel): OwnerItemDao = with(parcel) {
            OwnerItemDao(
                    id = readInt(),
                    username = readString()!!,
                    alias = readString()!!,
                    role = readString()!!,
                    thumbnail = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OwnerItemDao?> = arrayOfNulls(size)
    }
}
