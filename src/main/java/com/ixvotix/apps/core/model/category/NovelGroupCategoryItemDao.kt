/*
 * Holds a titled group of categories with its order and image URL, parsed by Gson and passed
 * between Android components as a Parcel. The nested list is written as a count followed by each
 * category's own parcel data. createFromParcel reads that count and hands each entry to
 * NovelCategoryItemDao.CREATOR, so both sides stay in step.
 */
package com.ixvotix.apps.core.model.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NovelGroupCategoryItemDao(
    @SerializedName("groupOrder")
    val groupOrder: Int,
    @SerializedName("groupTitle")
    val groupTitle: String,
    @SerializedName("groupTitleEn")
    private val groupTitleEn: String,
    @SerializedName("groupImageUrl")
    val groupImageUrl: String,
    @SerializedName("categories")
    val categories: List<NovelCategoryItemDao>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(groupOrder)
        out.writeString(groupTitle)
        out.writeString(groupTitleEn)
        out.writeString(groupImageUrl)
        // The count tells the reader how many nested entries follow; an empty list writes 0 and
        // reads back as an empty list.
        out.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NovelGroupCategoryItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelGroupCategoryItemDao {
            // Reads must follow the write order exactly: one int, three strings, the count, then
            // the entries.
            val groupOrder = parcel.readInt()
            val groupTitle = parcel.readString()!!
            val groupTitleEn = parcel.readString()!!
            val groupImageUrl = parcel.readString()!!
            val categoriesSize = parcel.readInt()
            val categories = mutableListOf<NovelCategoryItemDao>().apply {
                repeat(categoriesSize) {
                    add(NovelCategoryItemDao.CREATOR.createFromParcel(parcel))
                }
            }

            return NovelGroupCategoryItemDao(
                groupOrder,
                groupTitle,
                groupTitleEn,
                groupImageUrl,
                categories,
            )
        }

        override fun newArray(size: Int): Array<NovelGroupCategoryItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
