/*
 * Describes a locked chapter offer with a nested price, mapped by Gson and passed through Android
 * Parcels. Its fields are a subset of the early-access offer, without state or start and end
 * datetimes. Reads in Creator.createFromParcel mirror the write order in writeToParcel.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LockChapterItemDao(
    @field:SerializedName("product_id") val productId: Int,
    @field:SerializedName("product_type") val productType: Int,
    @field:SerializedName("selling") val selling: Boolean,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("price") val priceItemDao: PriceItemDao,
    @field:SerializedName("created_at") val createdAt: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockChapterItemDao> = Creator()
    }

    class Creator: Parcelable.Creator<LockChapterItemDao> {
        /**
         * Order is int, int, boolean-as-int, message, price, createdAt. A null message or
         * createdAt throws.
         */
        override fun createFromParcel(parcel: Parcel) = LockChapterItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                PriceItemDao.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LockChapterItemDao?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(productId)
        writeInt(productType)
        writeInt(if (selling) 1 else 0)
        writeString(message)
        // The nested price sits between message and createdAt, so PriceItemDao's read must consume
        // exactly its written bytes.
        priceItemDao.writeToParcel(out, flags)
        writeString(createdAt)
    }
}
