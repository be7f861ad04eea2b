package com.ixvotix.apps.dao.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class PurchaseSummaryItemDao(

    @field:c_2("totalPack")
    val totalPack: Int,

    @field:c_2("totalEarlyAccessChapter")
    val totalEarlyAccessChapter: Int,

    @field:c_2("totalLockedChapter")
    val totalLockedChapter: Int,

    @field:c_2("totalProduct")
    val totalProduct: Int,

    @field:c_2("totalCoin")
    val totalCoin: Int,

    @field:c_2("totalDiscount")
    val totalDiscount: Int,

    @field:c_2("totalAmount")
    val totalAmount: Int,

    @field:c_2("discountRate")
    val discountRate: Int,

    @field:c_2("walletCoin")
    val walletCoin: Int
) : Parcelable {

    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes the nine fields in constructor order, because createFromParcel passes the reads
     * positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalPack)
        dest.writeInt(totalEarlyAccessChapter)
        dest.writeInt(totalLockedChapter)
        dest.writeInt(totalProduct)
        dest.writeInt(totalCoin)
        dest.writeInt(totalDiscount)
        dest.writeInt(totalAmount)
        dest.writeInt(discountRate)
        dest.writeInt(walletCoin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSummaryItemDao> = object : Parcelable.Creator<PurchaseSummaryItemDao> {
            // The arguments are positional and all Int, so a reorder here or in writeToParcel
            // still compiles but silently swaps values, such as totalCoin and totalDiscount.
            override fun createFromParcel(source: Parcel): PurchaseSummaryItemDao = PurchaseSummaryItemDao(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
            override fun newArray(size: Int): Array<PurchaseSummaryItemDao?> = arrayOfNulls(size)
        }
    }
}
