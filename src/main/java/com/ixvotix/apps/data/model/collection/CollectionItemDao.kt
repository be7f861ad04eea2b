package com.ixvotix.apps.data.model.collection

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao

import com.google.gson.annotations.SerializedName as c_2

data class CollectionItemDao(
    @c_2("acknowledged") val acknowledged: Boolean,
    @c_2("createdAt") val createdAt: String,
    @c_2("description") val description: String,
    @c_2("hidden") val hidden: Boolean,
    @c_2("id") val id: String,
    @c_2("imageUrl") val imageUrl: String,
    @c_2("name") val name: String,
    @c_2("ownerId") val ownerId: Int,
    @c_2("ownerName") val ownerName: String,
    @c_2("ownerUserName") val ownerUserName: String,
    @c_2("savedCount") val savedCount: Int,
    @c_2("totalNovel") val totalNovel: Int,
    @c_2("updatedAt") val updatedAt: String,
    @c_2("isNovelSaved") val isNovelSaved: Boolean = false,
    @c_2("addable") val addable: Boolean = true,
    @c_2("analytics") val analytics: AnalyticsItemDao? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both. The !! throws here if a string was written as null.
     */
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

    /**
     * Booleans go out as 1 or 0 ints, matching the != 0 reads in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        // analytics may be null. writeParcelable records that, so readParcelable in the
        // constructor can return null.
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
