/*
 * Holds the result of a purchase call and lets Android pass it between components through a
 * Parcel. A Parcel stores no field names, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.ixvotix.apps.dao.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseItemDao(
        @SerializedName("err_code") val errCode: Int,
        @SerializedName("msg") val msg: String,
        @SerializedName("result") val result: Boolean,
        @SerializedName("error") val error: String,
        @SerializedName("error_description") val error_description: String,
        @SerializedName("transactionIds") val transactionIds: List<Int>,
        @SerializedName("remain") val remain: Int?
) : Parcelable {

    /**
     * The list is written as a count and then each element, so [7, 9] becomes 2, 7, 9.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errCode)
        parcel.writeString(msg)
        parcel.writeInt(if (result) 1 else 0)
        parcel.writeString(error)
        parcel.writeString(error_description)
        parcel.writeInt(transactionIds.size)
        transactionIds.forEach { parcel.writeInt(it) }
        // presence flag, then the value when present
        if (remain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remain)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseItemDao> {
        override fun createFromParcel(parcel: Parcel): PurchaseItemDao {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // Each !! throws if a null string was written.
            return PurchaseItemDao(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<Int>().apply {
                        // Reads the count first and then that many ints. A count of 0 gives an
                        // empty list.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(parcel.readInt())
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<PurchaseItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseItemDao> = Creator()
    }

}
