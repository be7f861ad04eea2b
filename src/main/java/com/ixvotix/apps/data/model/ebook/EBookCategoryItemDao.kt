package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

class EBookCategoryItemDao(
    @field:c_2("main")
    val main: Int,
    @field:c_2("sub")
    val sub: Int,
    @field:c_2("mainTitle")
    val mainTitle: String,
    @field:c_2("subTitle")
    val subTitle: String,
) : Parcelable {

    /**
     * The two ints are written before the two titles. createFromParcel reads them back in exactly
     * this order, so both sides must change together.
     */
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
        /**
         * The titles are non-null properties, so readString never yields null here.
         */
        override fun createFromParcel(parcel: Parcel): EBookCategoryItemDao {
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
