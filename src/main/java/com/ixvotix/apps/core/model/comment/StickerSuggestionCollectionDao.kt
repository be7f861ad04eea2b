/*
 * Wraps one page of suggested stickers together with its paging info, filled from the JSON keys
 * pageInfo and list. Its parcel format nests the formats of PageInfoItemDao and StickerItemDao.
 * The page info comes first, then a count, then each sticker in list order.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.common.PageInfoItemDao

import com.google.gson.annotations.SerializedName

data class StickerSuggestionCollectionDao(
    @field:SerializedName("pageInfo") private val pageInfo: PageInfoItemDao,
    @field:SerializedName("list") val list: List<StickerItemDao>
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageInfo.writeToParcel(parcel,flags)
        // The count is written ahead of the items so that the reader knows how many sticker
        // records follow. An empty list writes only 0 here.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StickerSuggestionCollectionDao> {
        override fun createFromParcel(parcel: Parcel): StickerSuggestionCollectionDao {
            // Reads must follow the write order exactly: page info, then the count, then that many
            // stickers.
            var pageInfo = PageInfoItemDao.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val list = ArrayList<StickerItemDao>(size)
            for(index in 0 until size){
                list.add(StickerItemDao.CREATOR.createFromParcel(parcel))
            }
            return StickerSuggestionCollectionDao(pageInfo, list)
        }

        override fun newArray(size: Int): Array<StickerSuggestionCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
