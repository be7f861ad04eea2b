/*
 * Models a purchase summary made of coin amounts, prices, detail lines and an optional validation
 * record, whose fields Gson maps from the JSON keys in the SerializedName annotations. For Parcel
 * transport each nested item writes its own fields into the same Parcel in turn. The Parcel
 * constructor then calls each item's CREATOR in the same order, so coin, price, details and
 * validation must keep that order on both sides.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseEbookSummaryCollectionDao(
    @field:SerializedName("coin")
    val coin: PurchaseSummaryCoinItemDao = PurchaseSummaryCoinItemDao(),

    @field:SerializedName("price")
    val price: PurchaseSummaryPriceItemDoa = PurchaseSummaryPriceItemDoa(),

    @field:SerializedName("details")
    val details: List<PurchaseSummaryDetailItemDao> = emptyList<PurchaseSummaryDetailItemDao>(),

    @field:SerializedName("validation")
    val validation: PurchaseSummaryValidationItemDao? = PurchaseSummaryValidationItemDao()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        PurchaseSummaryCoinItemDao.CREATOR.createFromParcel(parcel),
        PurchaseSummaryPriceItemDoa.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<PurchaseSummaryDetailItemDao>(size).apply {
                repeat(size) {
                    add(PurchaseSummaryDetailItemDao.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { PurchaseSummaryValidationItemDao.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coin.writeToParcel(parcel, flags)
        price.writeToParcel(parcel, flags)
        parcel.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(parcel, flags)
        }
        // Coin, price and details are non-null and written unconditionally; only validation
        // carries a presence marker.
        if (validation == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            validation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseEbookSummaryCollectionDao> {
        override fun createFromParcel(parcel: Parcel): PurchaseEbookSummaryCollectionDao {
            return PurchaseEbookSummaryCollectionDao(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseEbookSummaryCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
