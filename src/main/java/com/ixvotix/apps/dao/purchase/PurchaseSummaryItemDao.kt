/*
 * Holds a purchase summary of counts, coin figures and a discount rate. Gson fills it from the
 * JSON keys in the SerializedName annotations, and it is passed between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel move all nine Int fields by position, so
 * the write order and the constructor's parameter order must stay identical.
 */
package com.ixvotix.apps.dao.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseSummaryItemDao(

    @field:SerializedName("totalPack")
    val totalPack: Int,

    @field:SerializedName("totalEarlyAccessChapter")
    val totalEarlyAccessChapter: Int,

    @field:SerializedName("totalLockedChapter")
    val totalLockedChapter: Int,

    @field:SerializedName("totalProduct")
    val totalProduct: Int,

    @field:SerializedName("totalCoin")
    val totalCoin: Int,

    @field:SerializedName("totalDiscount")
    val totalDiscount: Int,

    @field:SerializedName("totalAmount")
    val totalAmount: Int,

    @field:SerializedName("discountRate")
    val discountRate: Int,

    @field:SerializedName("walletCoin")
    val walletCoin: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order. Parcel stores no names, so swapping two lines here
     * silently swaps their values on read.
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
            // Each readInt consumes the next value written, and arguments evaluate left to right,
            // so the nth read fills the nth parameter.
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
