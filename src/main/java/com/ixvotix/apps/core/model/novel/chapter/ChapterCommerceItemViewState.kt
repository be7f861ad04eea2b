/*
 * Carries mutable commerce view state for a chapter, with -1 and false as constructor defaults,
 * and round-trips it through a Parcel as five ints in a fixed order.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable

data class ChapterCommerceItemViewState(
    var accessibility: Boolean = false,
    var productId: Int = -1,
    var productType: Int = -1,
    var price: Int = -1,
    var isSelling: Boolean = false
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Booleans are stored as 1 or 0. The creator reads them back with != 0, so any nonzero
            // value would restore true.
            writeInt(if (accessibility) 1 else 0)
            writeInt(productId)
            writeInt(productType)
            writeInt(price)
            writeInt(if (isSelling) 1 else 0)
        }
    }

    class CommerceViewStateParcelCreator : Parcelable.Creator<ChapterCommerceItemViewState> {
        override fun createFromParcel(parcel: Parcel): ChapterCommerceItemViewState {
            return parcel.run {
                // Reads accessibility, productId, productType, price and isSelling in the same
                // order they were written.
                ChapterCommerceItemViewState(readInt() != 0, readInt(), readInt(), readInt(), readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<ChapterCommerceItemViewState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterCommerceItemViewState> = CommerceViewStateParcelCreator()
    }
}
