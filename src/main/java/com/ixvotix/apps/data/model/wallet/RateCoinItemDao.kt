/*
 * Describes one coin rate entry filled by Gson from amount, bonus, id and price, and parcels those
 * four fields in that fixed order.
 */
package com.ixvotix.apps.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RateCoinItemDao(
        @field:SerializedName("amount")
        val amount: Int,
        @field:SerializedName("bonus")
        val bonus: Int,
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("price")
        val price: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id string sits between ints, so its position must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(amount)
        out.writeInt(bonus)
        out.writeString(id)
        out.writeInt(price)
    }

    class Creator : Parcelable.Creator<RateCoinItemDao> {
        override fun createFromParcel(parcel: Parcel): RateCoinItemDao {
            // The first two readInt calls map to amount and then bonus purely by position;
            // swapping their write order would silently swap the values.
            return RateCoinItemDao(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RateCoinItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateCoinItemDao> = Creator()
    }
}
