/*
 * Wraps a single count taken from the totalItem JSON key and parcels it as one int, which the
 * creator reads straight back.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * totalItem is -1 when constructed without an argument, which keeps that case apart from a real
 * count of 0.
 */
data class DonationTotalGiftedDao(
    @SerializedName("totalItem")
    var totalItem: Int = -1
): Parcelable {
    class DonationTotalGiftedCreator : Parcelable.Creator<DonationTotalGiftedDao> {
        override fun createFromParcel(parcel: Parcel): DonationTotalGiftedDao {
            return DonationTotalGiftedDao(
                totalItem = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DonationTotalGiftedDao?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DonationTotalGiftedDao> = DonationTotalGiftedCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalItem)
    }
}
