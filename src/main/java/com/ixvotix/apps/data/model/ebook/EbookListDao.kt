/*
 * Holds one page of ebook collection items plus its page info, taken from the JSON keys "list" and
 * "pageInfo", and parcels both. The page info follows the list and is read with the parcelize
 * creator.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao

import com.google.gson.annotations.SerializedName

data class EbookListDao(
    @field:SerializedName("list")
    var list: List<EbookCollectionItemDao>,
    @field:SerializedName("pageInfo")
    var pageInfo: EbookPageInfoDao
) : Parcelable {
    /**
     * List(n) builds as many elements as the count written first. With a count of 0 the list is
     * empty, and reading goes straight on to the page info.
     */
    constructor(parcel: Parcel) : this(
        // Size first, then each item with its class; null items are kept as read
        List(parcel.readInt()) {
            parcel.readParcelable<EbookCollectionItemDao>(EbookListDao::class.java.classLoader)
        } as List<EbookCollectionItemDao>,
        parcelableCreator<EbookPageInfoDao>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (item in list) {
            parcel.writeParcelable(item, flags)
        }
        // Written without writeParcelable, so no class name comes before it. The constructor must
        // therefore read it with the creator, not with readParcelable.
        pageInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookListDao> {
        override fun createFromParcel(parcel: Parcel): EbookListDao {
            return EbookListDao(parcel)
        }

        override fun newArray(size: Int): Array<EbookListDao?> {
            return arrayOfNulls(size)
        }
    }
}
