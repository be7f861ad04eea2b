/*
 * Describes an early-access chapter offer, mapped by Gson and moved through Android Parcels, with
 * a nested PriceItemDao written inline. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order. Inserting or reordering a field
 * in one without the other shifts every later read.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EarlyAccessChapterItemDao(
    @field:SerializedName("product_id") val productId: Int,
    @field:SerializedName("product_type") val productType: Int,
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("selling") val selling: Boolean,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("price") val priceItemDao: PriceItemDao,
    @field:SerializedName("start_datetime") val startDatetime: String,
    @field:SerializedName("end_datetime") val endDatetime: String,
    @field:SerializedName("created_at") val createdAt: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarlyAccessChapterItemDao> = Creator()
    }

    class Creator: Parcelable.Creator<EarlyAccessChapterItemDao> {
        /**
         * state is the only string read without a non-null assertion, so it may come back null.
         * Any other null string throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = EarlyAccessChapterItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                PriceItemDao.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<EarlyAccessChapterItemDao?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(productId)
        writeInt(productType)
        writeString(state)
        // Parcel is given the Boolean as an int, 1 or 0. On reading, any nonzero value becomes
        // true.
        writeInt(if (selling) 1 else 0)
        writeString(message)
        // The price is written in place between message and startDatetime. Reading it with
        // PriceItemDao.CREATOR at the same position works only if that creator consumes exactly
        // what this call writes.
        priceItemDao.writeToParcel(out, flags)
        writeString(startDatetime)
        writeString(endDatetime)
        writeString(createdAt)
    }
}
