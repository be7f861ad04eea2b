/*
 * Records whether a purchase has been acknowledged and its transaction id, both in mutable fields.
 * It copies them through a Parcel as an int flag followed by a nullable string, and reads them
 * back in the same order.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable

data class PurchaseReceiptItemDao(
    var acknowledge: Boolean = false,
    var transactionId: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (acknowledge) 1 else 0)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseReceiptItemDao> {
        override fun createFromParcel(parcel: Parcel): PurchaseReceiptItemDao {
            return PurchaseReceiptItemDao(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseReceiptItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
