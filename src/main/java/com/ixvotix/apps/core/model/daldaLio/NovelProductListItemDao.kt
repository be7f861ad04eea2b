/*
 * Describes one novel product with its title, chapter count, update time and duration, plus a
 * nested price (DefaultPriceItemDao, which itself nests a campaign) and a nested paper layout.
 * writeToParcel emits the plain fields first and then hands the parcel to the price and paper
 * objects, and the Parcel constructor mirrors that order field by field.
 */
package com.ixvotix.apps.core.model.daldaLio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NovelProductListItemDao(
        @SerializedName("productId")
        val productId: Int,
        @SerializedName("productType")
        val productType: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("totalChapter")
        val totalChapter: Int,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("duration")
        val duration: Long,
        @SerializedName("price")
        val priceItem: DefaultPriceItemDao,
        @SerializedName("paper")
        val paperItem: PaperItemDao
) : Parcelable {

    /**
     * The two nested objects are read inline from the same parcel, so adding or reordering a field
     * here must be matched in writeToParcel, or every later read would shift. A null string in the
     * parcel fails the !! checks.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            DefaultPriceItemDao.CREATOR.createFromParcel(parcel),
            PaperItemDao.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(productType)
        parcel.writeString(title)
        parcel.writeInt(totalChapter)
        parcel.writeString(updatedAt)
        parcel.writeLong(duration)
        priceItem.writeToParcel(parcel, flags)
        paperItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NovelProductListItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelProductListItemDao {
            return NovelProductListItemDao(parcel)
        }

        override fun newArray(size: Int): Array<NovelProductListItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
