/*
 * Holds the purchase summary screen state and writes it to and reads it from a Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order, since a Parcel has
 * no field names. Nullable values without their own parcelable form are preceded by a 0/1 presence
 * flag. Booleans are written as ints.
 */
package com.ixvotix.apps.ui.purchase.ebook.model

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryDetailItemDao
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryValidationItemDao

/**
 * Only ebookItem is read-only; the other fields are var, so the state can be changed in place
 * after it is built.
 */
data class EbookPurchaseSummaryViewState(
        val ebookItem: EbookCollectionItemDao? = null,
        var isUseCouponCode: Boolean = false,
        var purchaseSummaryValidation: PurchaseSummaryValidationItemDao? = null,
        var couponItemDao: DiscountEbookCouponItemDao? = null,
        var purchaseDetailList: List<PurchaseSummaryDetailItemDao>? = null,
        var totalCoinPurchaseSummary: Int? = null,
        var totalUserCoin: Int? = null,
        var isAvailable: Boolean = false
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android locates the creator for
         * a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EbookPurchaseSummaryViewState> = object : Parcelable.Creator<EbookPurchaseSummaryViewState> {
            // The suppression covers the cast of the ArrayList of nullable items to
            // List<PurchaseSummaryDetailItemDao>.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): EbookPurchaseSummaryViewState = with(source) {
                EbookPurchaseSummaryViewState(
                        source.readParcelable<EbookCollectionItemDao>(EbookPurchaseSummaryViewState::class.java.classLoader),
                        source.readInt() != 0,
                        source.readParcelable<PurchaseSummaryValidationItemDao>(EbookPurchaseSummaryViewState::class.java.classLoader),
                        source.readParcelable<DiscountEbookCouponItemDao>(EbookPurchaseSummaryViewState::class.java.classLoader),
                        if (0 == source.readInt()) null else {
                            // item count followed by each item
                            val size = source.readInt()
                            // The list is pre-sized with the count read just before, then filled
                            // by reading that many parcelables in order.
                            ArrayList<PurchaseSummaryDetailItemDao?>(size).apply {
                                repeat(size) { add(source.readParcelable<PurchaseSummaryDetailItemDao>(EbookPurchaseSummaryViewState::class.java.classLoader)) }
                            } as List<PurchaseSummaryDetailItemDao>
                        },
                        if (0 == source.readInt()) null else source.readInt(),
                        if (0 == source.readInt()) null else source.readInt(),
                        source.readInt() != 0
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<EbookPurchaseSummaryViewState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the constructor arguments in createFromParcel; moving or adding a
     * write without doing the same on the read side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ebookItem, flags)
        dest.writeInt((if (isUseCouponCode) 1 else 0))
        dest.writeParcelable(purchaseSummaryValidation, flags)
        dest.writeParcelable(couponItemDao, flags)
        val list = purchaseDetailList
        // A null list writes only 0; a list of three items writes 1, then 3, then the three
        // parcelables.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                dest.writeParcelable(item, flags)
            }
        }
        // For example totalCoinPurchaseSummary = 25 writes 1 then 25, while null writes only 0,
        // which the reader maps back to null.
        val totalCoin = totalCoinPurchaseSummary
        if (totalCoin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCoin)
        }
        val userCoin = totalUserCoin
        if (userCoin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userCoin)
        }
        // isAvailable is written last, as 1 for true and 0 for false, and is read last as the
        // final constructor argument.
        dest.writeInt((if (isAvailable) 1 else 0))
    }


}
