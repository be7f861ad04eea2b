/*
 * Holds pack sets and selected chapter numbers and flattens both lists into a Parcel, each as a
 * count followed by its elements. writeToParcel and createFromParcel must agree on this layout.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChapterPackItemDao (
    @SerializedName("pack_set") val packSetItemDao: MutableList<PackSetItem>,
    @SerializedName("selected_chapter") val selectedChapter : MutableList<Int>
):Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packSetItemDao.size)
        for(item in packSetItemDao) item.writeToParcel(parcel, flags)
        // The second count follows the last pack set item, so a pack set item that wrote a
        // different size than it reads would shift every read after it.
        parcel.writeInt(selectedChapter.size)
        for(number in selectedChapter) parcel.writeInt(number)
    }

    companion object CREATOR : Parcelable.Creator<ChapterPackItemDao> {
        override fun newArray(size: Int): Array<ChapterPackItemDao?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ChapterPackItemDao {

            val packSetCount : Int = parcel.readInt()
            var packSet : MutableList<PackSetItem> = mutableListOf()
            for(i in 0 until packSetCount){
                packSet.add(PackSetItem.CREATOR.createFromParcel(parcel))
            }

            // For example, two selected chapters 3 and 5 are read as the ints 2, 3, 5.
            val selectedChapterCount : Int = parcel.readInt()
            var selectedChapter : MutableList<Int> = mutableListOf()
            for(i in 0 until selectedChapterCount){
                selectedChapter.add(parcel.readInt())
            }


            return ChapterPackItemDao(
                packSet,
                selectedChapter
            )

        }

    }
}
