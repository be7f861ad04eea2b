/*
 * Represents one page of novel products: page metadata from PageInfoItemDao plus a list of
 * NovelProductListItemDao entries. Parcelling writes the page info first and the list after it,
 * and the constructor reads in the same order, so the count read for List(...) sits right after
 * the page info's data.
 */
package com.ixvotix.apps.core.model.daldaLio

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.common.PageInfoItemDao

import com.google.gson.annotations.SerializedName

data class NovelProductCollectionDao(
        @SerializedName("pageInfo")
        val pageInfo: PageInfoItemDao,
        @SerializedName("list")
        val list: List<NovelProductListItemDao>
) : Parcelable {

    // The list is stored as its size followed by each item's own parcel data.
    constructor(parcel: Parcel) : this(
            PageInfoItemDao.CREATOR.createFromParcel(parcel),
            List(parcel.readInt()) { NovelProductListItemDao.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageInfo.writeToParcel(parcel, flags)
        // An empty list writes a count of 0, and the constructor then builds an empty List without
        // reading any items.
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NovelProductCollectionDao> {
        override fun createFromParcel(parcel: Parcel): NovelProductCollectionDao {
            return NovelProductCollectionDao(parcel)
        }

        override fun newArray(size: Int): Array<NovelProductCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
