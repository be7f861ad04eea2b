/*
 * Holds the result of checking a coupon, filled by Gson from the JSON keys acknowledged, message
 * and name, and moves it between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: the flag, then message, then
 * name.
 */
package com.ixvotix.apps.core.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// coupon validation data object
data class DiscountCouponValidationItemDao(

    @SerializedName("acknowledged")
    private var acknowledged: Boolean = false,
    @SerializedName("message")
    private var message: String = "",
    @SerializedName("name")
    private var name: String? = ""
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscountCouponValidationItemDao> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt((if (acknowledged) 1 else 0))
        dest.writeString(message)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<DiscountCouponValidationItemDao> {

        override fun createFromParcel(source: Parcel): DiscountCouponValidationItemDao {
            // message is asserted non-null because the writer only ever writes a non-null String,
            // while name may come back null.
            return DiscountCouponValidationItemDao(
                source.readInt() != 0,
                source.readString()!!,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscountCouponValidationItemDao?> {
            return arrayOfNulls(size)
        }

    }
}
