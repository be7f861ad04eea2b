/*
 * Holds a price in coins and baht together with the original coin and baht values, as parsed by
 * Gson, and writes them to a Parcel as int, double, int, double. DiscountEbookCouponItemDao also
 * writes this object inline, so the field order here sets the tail of that class's parcel format.
 */
package com.ixvotix.apps.core.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// purchase amount data object
data class PurchaseAmountItemDao(
    @SerializedName("coin")
    val coin: Int = 0,
    @SerializedName("baht")
    val baht: Double = 0.00,
    @SerializedName("originalCoin")
    val originalCoin: Int = 0,
    @SerializedName("originalBaht")
    private val originalBaht: Double = 0.00,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseAmountItemDao> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coin)
        dest.writeDouble(baht)
        dest.writeInt(originalCoin)
        dest.writeDouble(originalBaht)
    }

    class Creator : Parcelable.Creator<PurchaseAmountItemDao> {

        /**
         * Reads int, double, int, double in write order; changing the order in writeToParcel alone
         * would shift every value here and in the enclosing coupon's parcel.
         */
        override fun createFromParcel(source: Parcel): PurchaseAmountItemDao {
            return PurchaseAmountItemDao(
                source.readInt(),
                source.readDouble(),
                source.readInt(),
                source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PurchaseAmountItemDao?> {
            return arrayOfNulls(size)
        }

    }
}
