/*
 * Wraps a page of banners together with its page info, either of which may be absent, as returned
 * by Gson and handed between components as a Parcelable. Both fields are preceded by a presence
 * flag in the parcel, and the list also records its size so the creator knows how many
 * BannerItemDao records to read back.
 */
package com.ixvotix.apps.core.model.banner

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.common.PageInfoItemDao

import com.google.gson.annotations.SerializedName

data class BannerListCollectionDao constructor(
    @field:SerializedName("list")
    val list: MutableList<BannerItemDao>?,
    @field:SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Layout: the list flag, then, if set, the count and each banner in order; then the page info
     * flag and, if set, its fields. For example, two banners and no page info write 1, 2, banner,
     * banner, 0.
     */
    override fun writeToParcel(parcel: Parcel, extras: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, extras)
            }
        }
        if (pageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageInfo.writeToParcel(parcel, extras)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerListCollectionDao> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BannerListCollectionDao> {

        override fun createFromParcel(parcel: Parcel): BannerListCollectionDao {
            return BannerListCollectionDao(
                if (parcel.readInt() != 0) {
                    // The list is presized to the count just read, then filled by reading that
                    // many banners back to back from the same parcel.
                    parcel.readInt().let { size ->
                        ArrayList<BannerItemDao>(size).also {
                            for (i in 0 until size) {
                                it.add(BannerItemDao.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    PageInfoItemDao.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<BannerListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
