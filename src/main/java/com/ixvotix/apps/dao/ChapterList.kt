/*
 * Holds a page of chapter entries plus its page info, parsed from JSON by Gson field names and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must keep
 * the same order: a count, that many items, then the page info.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class ChapterList(
    @SerializedName("list") val chapterList: MutableList<ChapterItem>,
    @SerializedName("pageInfo") val pageInfo: PageInfoItemDao
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The count goes first so the reader knows how many items to pull back before the page
        // info.
        parcel.writeInt(chapterList.size)
        for(item in chapterList){
            item.writeToParcel(parcel,flags)
        }

        parcel.writeParcelable(pageInfo,flags)

    }

    companion object CREATOR : Parcelable.Creator<ChapterList> {
        override fun newArray(size: Int): Array<ChapterList?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ChapterList {

            val size = parcel.readInt()
            val arrayList = mutableListOf<ChapterItem>()
            for(i in 0 until size) {
                arrayList.add(ChapterItem.CREATOR.createFromParcel(parcel))
            }

            // The !! throws if the page info comes back as null.
            return ChapterList(arrayList,parcel.readParcelable<PageInfoItemDao>(ChapterList::class.java.classLoader)!!)

        }

    }
}
