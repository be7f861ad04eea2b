/*
 * Pairs an optional ebook purchase summary with a wallet coin balance and an availability flag for
 * passing through a Parcel. The summary is written inline after a 1/0 presence marker rather than
 * as a tagged Parcelable. The Parcel constructor therefore rebuilds it directly and must read the
 * fields in the order writeToParcel writes them.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable

class PurchaseEbookSummaryCoinCollectionDao(
    val purchaseEbookSummaryCollectionDao: PurchaseEbookSummaryCollectionDao? = null,
    val walletCoin: Int = 0,
    val isAvailable: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { PurchaseEbookSummaryCollectionDao(parcel) },
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (purchaseEbookSummaryCollectionDao == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            purchaseEbookSummaryCollectionDao.writeToParcel(parcel, flags)
        }
        parcel.writeInt(walletCoin)
        // The boolean travels as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseEbookSummaryCoinCollectionDao> {
        override fun createFromParcel(parcel: Parcel): PurchaseEbookSummaryCoinCollectionDao {
            return PurchaseEbookSummaryCoinCollectionDao(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseEbookSummaryCoinCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
