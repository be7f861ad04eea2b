/*
 * Passes a payment type, an open-scan flag and a coin count between Android components.
 * writeToParcel writes the enum name, the flag as 1 or 0, then the count, and the private
 * constructor reads them back in that order.
 */
package com.ixvotix.apps.core.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class PaymentContractItem(
    val paymentType: PaymentType = PaymentType.QR_CODE,
    val isOpenScan: Boolean = false,
    val needCoin: Int = 0
) : Parcelable {
    /**
     * valueOf throws on a name that matches no PaymentType constant, and !! throws if the read
     * string is null.
     */
    private constructor(parcel: Parcel) : this(
        PaymentType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType.name)
        parcel.writeInt(if (isOpenScan) 1 else 0)
        parcel.writeInt(needCoin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentContractItem> {
        override fun createFromParcel(parcel: Parcel): PaymentContractItem {
            return PaymentContractItem(parcel)
        }

        override fun newArray(size: Int): Array<PaymentContractItem?> {
            return arrayOfNulls(size)
        }
    }
}
