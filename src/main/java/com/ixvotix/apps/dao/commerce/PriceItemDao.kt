/*
 * Carries a price as an amount, a coin count and a currency string, mapped from JSON by Gson and
 * written to a Parcel as a double, then an int, then a string.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Store information such as amount, coin and currency.
 * 
 */
data class PriceItemDao(

    @field:SerializedName("amount")
    val amount: Double,

    @field:SerializedName("coin")
    val coin: Int,

    @field:SerializedName("currency")
    val currency: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeInt(coin)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceItemDao> = object : Parcelable.Creator<PriceItemDao> {
            // Reads the double, int and string back in the order writeToParcel wrote them;
            // swapping any two would misread the bytes of the others.
            override fun createFromParcel(`in`: Parcel): PriceItemDao {
                return PriceItemDao(`in`.readDouble(), `in`.readInt(), `in`.readString()!!)
            }
            override fun newArray(size: Int): Array<PriceItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
