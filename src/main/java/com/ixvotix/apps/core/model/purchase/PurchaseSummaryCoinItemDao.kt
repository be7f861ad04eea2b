/*
 * Carries original, discount and total coin amounts that Gson fills from the matching JSON keys,
 * and parcels them as three ints.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseSummaryCoinItemDao(

    @field:SerializedName("original")
    private val original: Int = 0,


    @field:SerializedName("discount")
    private val discount: Int = 0,


    @field:SerializedName("total")
    val total: Int = 0

) : Parcelable {
    /**
     * Reads the ints by position in the order writeToParcel writes them: original, discount,
     * total. Because all three share a type, swapping the order on either side mixes up the
     * amounts without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(original)
        parcel.writeInt(discount)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseSummaryCoinItemDao> {
        override fun createFromParcel(parcel: Parcel): PurchaseSummaryCoinItemDao {
            return PurchaseSummaryCoinItemDao(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseSummaryCoinItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
