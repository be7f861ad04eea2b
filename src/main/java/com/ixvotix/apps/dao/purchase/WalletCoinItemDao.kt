/*
 * Wraps a single coin count from the JSON key coin and makes it Parcelable, writing and reading
 * that one Int.
 */
package com.ixvotix.apps.dao.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletCoinItemDao(
    @field:SerializedName("coin")
    val coin: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCoinItemDao> = object : Parcelable.Creator<WalletCoinItemDao> {
            // Reads the only Int that writeToParcel wrote; any added field needs matching write
            // and read positions.
            override fun createFromParcel(source: Parcel): WalletCoinItemDao = WalletCoinItemDao(
                source.readInt()
            )
            override fun newArray(size: Int): Array<WalletCoinItemDao?> = arrayOfNulls(size)
        }
    }
}
