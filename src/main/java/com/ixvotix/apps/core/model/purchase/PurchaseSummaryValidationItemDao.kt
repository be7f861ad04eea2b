/*
 * Carries one purchase validation result: an acknowledged flag and type, code, name and message
 * strings, mapped from JSON keys and writable to an Android Parcel. writeToParcel and the private
 * constructor handle the fields in the same order, and CREATOR is the public entry for rebuilding
 * one.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseSummaryValidationItemDao(
    @SerializedName("acknowledged")
    val acknowledged: Boolean = false,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("message")
    val message: String = ""
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<PurchaseSummaryValidationItemDao> {
        override fun createFromParcel(parcel: Parcel): PurchaseSummaryValidationItemDao {
            return PurchaseSummaryValidationItemDao(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseSummaryValidationItemDao?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * acknowledged travels as an int: writeToParcel stores 1 for true and 0 for false, and any
     * non-zero int read here becomes true. Each of the four strings must be non-null or the !!
     * check throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt()!=0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(acknowledged)1 else 0)
        dest.writeString(type)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(message)
    }
}
