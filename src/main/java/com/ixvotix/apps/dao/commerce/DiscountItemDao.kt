/*
 * Holds a discount's amount, coin count and currency, mapped by Gson from the JSON keys shown, and
 * carries it through Android Parcels. writeToParcel and Creator.createFromParcel must keep the
 * same field order (double, int, string), or values are read into the wrong fields.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiscountItemDao(
    @field:SerializedName("amount") val amount: Double,
    @field:SerializedName("coin") val coin: Int,
    @field:SerializedName("currency") val currency: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountItemDao> = Creator()
    }

    class Creator: Parcelable.Creator<DiscountItemDao> {
        /**
         * A null currency in the parcel throws NullPointerException through the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel) = DiscountItemDao(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DiscountItemDao?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeDouble(amount)
        writeInt(coin)
        writeString(currency)
    }
}
