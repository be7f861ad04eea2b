/*
 * Holds a deposit-coin reply that Gson fills from the err_code, info, msg, resend and result keys,
 * and flattens it into a Parcel so it can pass between Android components. The nested InfoCoin is
 * written inline through its own writeToParcel, and Creator must read every field back in the same
 * order.
 */
package com.ixvotix.apps.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepositCoinCollection(
        @field:SerializedName("err_code")
        val errorCode: Int,
        @field:SerializedName("info")
        val infoCoin: InfoCoin,
        @field:SerializedName("msg")
        val message: String,
        @field:SerializedName("resend")
        val resend: Boolean,
        @field:SerializedName("result")
        val result: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errorCode)
        infoCoin.writeToParcel(out, flags)
        out.writeString(message)
        // Booleans travel as ints: true is written as 1, and on read any nonzero int counts as
        // true.
        out.writeInt(if (resend) 1 else 0)
        out.writeInt(if (result) 1 else 0)
    }

    class Creator : Parcelable.Creator<DepositCoinCollection> {
        override fun createFromParcel(parcel: Parcel): DepositCoinCollection {
            // Arguments are read by position only, in write order; changing one side without the
            // other shifts every later field.
            return DepositCoinCollection(
                    parcel.readInt(),
                    InfoCoin.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DepositCoinCollection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositCoinCollection> = Creator()
    }
}
