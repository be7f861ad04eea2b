/*
 * Carries one collection record that Gson parses from the JSON keys in its annotations, and
 * flattens that record into a Parcel field by field. The Parcel constructor reads sixteen values
 * in exactly the order writeToParcel writes them. Adding, removing or reordering a field therefore
 * means changing both places the same way, or every later value is read from the wrong slot.
 */
package com.ixvotix.apps.data.model.collection

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao

import com.google.gson.annotations.SerializedName

data class CollectionItemDao(
    @SerializedName("acknowledged") val acknowledged: Boolean,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("description") val description: String,
    @SerializedName("hidden") val hidden: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("ownerId") val ownerId: Int,
    @SerializedName("ownerName") val ownerName: String,
    @SerializedName("ownerUserName") val ownerUserName: String,
    @SerializedName("savedCount") val savedCount: Int,
    @SerializedName("totalNovel") val totalNovel: Int,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("isNovelSaved") val isNovelSaved: Boolean = false,
    @SerializedName("addable") val addable: Boolean = true,
    @SerializedName("analytics") val analytics: AnalyticsItemDao? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable<AnalyticsItemDao>(CollectionItemDao::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 and read back as "not zero", the same as in the other
        // models here.
        parcel.writeInt(if (acknowledged) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(description)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeInt(ownerId)
        parcel.writeString(ownerName)
        parcel.writeString(ownerUserName)
        parcel.writeInt(savedCount)
        parcel.writeInt(totalNovel)
        parcel.writeString(updatedAt)
        parcel.writeInt(if (isNovelSaved) 1 else 0)
        parcel.writeInt(if (addable) 1 else 0)
        // A null analytics is written as a null marker, and readParcelable then returns null for
        // it.
        parcel.writeParcelable(analytics, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): CollectionItemDao {
            return CollectionItemDao(parcel)
        }

        override fun newArray(size: Int): Array<CollectionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
