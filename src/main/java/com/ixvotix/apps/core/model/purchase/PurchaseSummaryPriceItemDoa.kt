/*
 * Carries the original, discount and total prices as doubles that Gson maps from the matching JSON
 * keys, and parcels them as three doubles.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseSummaryPriceItemDoa(

    @field:SerializedName("original")
    private val original: Double = 0.0,


    @field:SerializedName("discount")
    val discount: Double = 0.0,


    @field:SerializedName("total")
    val total: Double = 0.0
) : Parcelable {
    /**
     * Reads the doubles in the order writeToParcel writes them. Each read advances the parcel
     * position, so a missing or extra value shifts every later field, including those of an
     * enclosing summary that parcels this item inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(original)
        parcel.writeDouble(discount)
        parcel.writeDouble(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseSummaryPriceItemDoa> {
        override fun createFromParcel(parcel: Parcel): PurchaseSummaryPriceItemDoa {
            return PurchaseSummaryPriceItemDoa(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseSummaryPriceItemDoa?> {
            return arrayOfNulls(size)
        }
    }

}
