/*
 * Carries the Gson list of rate entries and parcels it as a count followed by each entry written
 * inline. createFromParcel reads the count first, then decodes that many RateCoinItemDao records
 * in sequence.
 */
package com.ixvotix.apps.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RateCoinListCollectionDao(
        @field:SerializedName("list")
        val list: List<RateCoinItemDao>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells the reader how many entries follow; for an empty list only 0 is
        // written.
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<RateCoinListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): RateCoinListCollectionDao {
            val listSize = parcel.readInt()
            // Presizes the list to the count read; with 3 entries, repeat runs three times and
            // each call consumes one entry's four fields.
            val list = ArrayList<RateCoinItemDao>(listSize)
            repeat(listSize) {
                list.add(RateCoinItemDao.CREATOR.createFromParcel(parcel))
            }

            return RateCoinListCollectionDao(
                    list = list
            )
        }

        override fun newArray(size: Int): Array<RateCoinListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateCoinListCollectionDao> = Creator()
    }
}
