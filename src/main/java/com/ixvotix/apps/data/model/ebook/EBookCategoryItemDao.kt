/*
 * Holds an e-book category as main and sub numeric ids plus their titles, mapped from JSON by Gson
 * and moved between components as a Parcelable. Fields go into the parcel as int, int, string,
 * string, and the Creator reads them back in that same sequence.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EBookCategoryItemDao(
    @field:SerializedName("main")
    val main: Int,
    @field:SerializedName("sub")
    val sub: Int,
    @field:SerializedName("mainTitle")
    val mainTitle: String,
    @field:SerializedName("subTitle")
    val subTitle: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(main)
            writeInt(sub)
            writeString(mainTitle)
            writeString(subTitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EBookCategoryItemDao> {
        override fun createFromParcel(parcel: Parcel): EBookCategoryItemDao {
            // Arguments follow the write order, and the non-null titles make !! hold for parcels
            // produced by writeToParcel.
            return EBookCategoryItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EBookCategoryItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EBookCategoryItemDao> = Creator()
    }
}
