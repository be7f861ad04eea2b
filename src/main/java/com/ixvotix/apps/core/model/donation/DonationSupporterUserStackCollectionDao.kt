/*
 * Carries a total together with a list of gift entries, and writes them to a Parcel as the total,
 * the gift count, then each gift in order. The creator reads those three parts back in the same
 * sequence, so the count must come before the items.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DonationSupporterUserStackCollectionDao(

    @SerializedName("total")
    val total: Int,

    @SerializedName("gifts")
    val gifts: List<DonationSupporterUserStackItemDao>

): Parcelable {

    class DonationSupporterUserStackCollectionCreator : Parcelable.Creator<DonationSupporterUserStackCollectionDao> {
        override fun createFromParcel(parcel: Parcel): DonationSupporterUserStackCollectionDao {

            // total is read before the size because writeToParcel writes it first.
            val total = parcel.readInt()

            val size = parcel.readInt()
            // This reserves capacity for size entries. Each pass of the loop has the item creator
            // consume exactly one gift's fields from the parcel, so an empty list reads nothing
            // further.
            val gifts = ArrayList<DonationSupporterUserStackItemDao>(size).also {list ->

                (0 until size).forEach { _ ->
                    list.add(DonationSupporterUserStackItemDao.CREATOR.createFromParcel(parcel))
                }

            }

            return DonationSupporterUserStackCollectionDao(
                total = total,
                gifts = gifts
            )
        }

        override fun newArray(size: Int): Array<DonationSupporterUserStackCollectionDao?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)

        out.writeInt(gifts.size)
        gifts.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationSupporterUserStackCollectionDao> = DonationSupporterUserStackCollectionCreator()
    }
}
