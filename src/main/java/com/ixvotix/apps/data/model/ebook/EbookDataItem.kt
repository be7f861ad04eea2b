/*
 * Holds one ebook entry and moves it through Android Parcels. writeToParcel writes sixteen values
 * in declaration order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must change together. Only releasedAt and downloadAt may come
 * back null; every other string read is asserted non-null.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.novel.CategoryItemDao

data class EbookDataItem(

    val id: Int = 0,
    val novelId: Int = 0,
    val name: String = "",
    val category: CategoryItemDao = CategoryItemDao(),
    var publisherTag: String = "",
    val username: String = "",
    val allias: String = "",
    val releasedAt: String? = "",
    val downloadAt: String? = "",
    var thumbnail: String = "",
    val isUpdate: Boolean = false,
    val isDownloaded: Boolean = false,
    val isPdf: Boolean = false,
    val isEpub: Boolean = false,
    val state: String = "",
    val novelTitle: String = "",

    ) : Parcelable {
    /**
     * Reads in exactly the writeToParcel order, and one read out of step shifts every later value.
     * Each !! fails with a NullPointerException if a non-nullable slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(EbookDataItem::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(novelId)
        parcel.writeString(name)
        parcel.writeParcelable(category, flags)
        parcel.writeString(publisherTag)
        parcel.writeString(username)
        parcel.writeString(allias)
        parcel.writeString(releasedAt)
        parcel.writeString(downloadAt)
        parcel.writeString(thumbnail)
        // Booleans travel as ints: true writes 1 and false writes 0, and the constructor treats
        // any nonzero int as true.
        parcel.writeInt(if (isUpdate) 1 else 0)
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeInt(if (isPdf) 1 else 0)
        parcel.writeInt(if (isEpub) 1 else 0)
        parcel.writeString(state)
        parcel.writeString(novelTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<EbookDataItem> {
        override fun createFromParcel(parcel: Parcel): EbookDataItem {
            return EbookDataItem(parcel)
        }

        override fun newArray(size: Int): Array<EbookDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
