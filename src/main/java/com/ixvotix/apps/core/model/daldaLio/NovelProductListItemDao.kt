package com.ixvotix.apps.core.model.daldaLio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonField

data class NovelProductListItemDao(
        @JsonField("productId")
        val productId: Int,
        @JsonField("productType")
        val productType: Int,
        @JsonField("title")
        val title: String,
        @JsonField("totalChapter")
        val totalChapter: Int,
        @JsonField("updatedAt")
        val updatedAt: String,
        @JsonField("duration")
        val duration: Long,
        @JsonField("price")
        val priceItem: DefaultPriceItemDao,
        @JsonField("paper")
        val paperItem: PaperItemDao
) : Parcelable {

    /**
     * The order must match writeToParcel. Price and paper are stored inline, so their creators
     * read their own fields from the current position. If title or updatedAt was written as null,
     * the !! throws here.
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
        // Price must come before paper. Each nested writer adds a variable number of fields, so
        // swapping or reordering these would misalign every later read.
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
