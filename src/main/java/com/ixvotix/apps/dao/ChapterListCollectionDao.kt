/*
 * Carries a story's chapter list with its skipping flag, pack data and purchased numbers, mapped
 * from JSON keys by Gson and passed through a Parcel. writeToParcel writes each field in a fixed
 * order, and createFromParcel reads them back in exactly that order. Lists are sent as a count
 * followed by their elements, and Booleans as ints.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChapterListCollectionDao(
    @SerializedName("chapter_list") val chapterList: MutableList<ChapterListItemDao>,
    @SerializedName("chapter_order_skipping") val chapterOrderSkipping: Boolean,
    @SerializedName("chapter_pack") val chapterPackItemDao: ChapterPackItemDao,
    @SerializedName("chapter_purchased") val chapterPurchasedList: MutableList<Int>,
    @SerializedName("is_story_short") val isStoryShort: Boolean
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapterList.size)
        for(item in chapterList) item.writeToParcel(parcel, flags)
        // Booleans travel as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if(chapterOrderSkipping){1}else{0})
        // The nested pack object writes inline rather than through writeParcelable, so the reader
        // must call its creator directly at this same point.
        chapterPackItemDao.writeToParcel(parcel, flags)
        parcel.writeInt(chapterPurchasedList.size)
        for(purchaseNumber in chapterPurchasedList) {
           parcel.writeInt(purchaseNumber)
        }
        parcel.writeInt(if(isStoryShort){1}else{0})
    }

    companion object CREATOR : Parcelable.Creator<ChapterListCollectionDao> {
        override fun newArray(size: Int): Array<ChapterListCollectionDao?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ChapterListCollectionDao {

            val chapterListCount : Int = parcel.readInt()
            var chapterList : MutableList<ChapterListItemDao> = mutableListOf()
            for (i in 0 until chapterListCount) {
                chapterList.add(ChapterListItemDao.CREATOR.createFromParcel(parcel))
            }

            val isChapterOrderSkipping : Boolean = parcel.readInt() != 0

            val chapterPackItemDao : ChapterPackItemDao = ChapterPackItemDao.CREATOR.createFromParcel(parcel)

            // A count of zero leaves the purchased list empty, since 0 until 0 runs no turns.
            val chapterPurchaseListCount : Int = parcel.readInt()
            var chapterPurchaseList : MutableList<Int> = mutableListOf()
            for (i in 0 until chapterPurchaseListCount) {
                chapterPurchaseList.add(parcel.readInt())
            }

            val isStoryShort : Boolean = parcel.readInt() != 0

            return ChapterListCollectionDao(
                chapterList,
                isChapterOrderSkipping,
                chapterPackItemDao,
                chapterPurchaseList,
                isStoryShort
            )
        }

    }
}
