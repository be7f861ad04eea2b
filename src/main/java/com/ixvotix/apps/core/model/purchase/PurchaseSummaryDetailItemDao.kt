/*
 * Describes one line of a purchase summary: type, message, coin, price and an optional color. Gson
 * fills all five strings from the named JSON keys, and they are parcelled as five strings in
 * declaration order.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseSummaryDetailItemDao(

    @field:SerializedName("type")
    private val type: String = "",


    @field:SerializedName("message")
    val message: String = "",


    @field:SerializedName("coin")
    val coin: String = "",

    @field:SerializedName("price")
    private val price: String = "",

    @field:SerializedName("color")
    val color: String? = null
) : Parcelable {
    /**
     * The first four reads use !! because those properties are declared non-null. Color may be
     * null, so its read keeps a null as it is.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(message)
        parcel.writeString(coin)
        parcel.writeString(price)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseSummaryDetailItemDao> {
        override fun createFromParcel(parcel: Parcel): PurchaseSummaryDetailItemDao {
            return PurchaseSummaryDetailItemDao(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseSummaryDetailItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
