/*
 * Wraps the coin count from a reply's coin key and parcels it as a single int.
 */
package com.ixvotix.apps.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfoCoin(
        @field:SerializedName("coin")
        val coin: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly one int, so a parent like DepositCoinCollection can embed it inline and keep
     * reading its own fields right after.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coin)
    }

    class Creator : Parcelable.Creator<InfoCoin> {
        override fun createFromParcel(parcel: Parcel): InfoCoin {
            return InfoCoin(
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InfoCoin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoCoin> = Creator()
    }
}
