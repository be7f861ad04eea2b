/*
 * Holds an e-book category with every field nullable and mutable, mapped from JSON by Gson and
 * passed as a Parcelable. Nullable ints use a presence flag while strings are written directly,
 * and the Creator mirrors writeToParcel field by field.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookCategoryDao(
    @field:SerializedName(value = "main")
    var main: Int?,
    @field:SerializedName(value = "mainTitle")
    var mainTitle: String?,
    @field:SerializedName(value = "sub")
    var sub: Int?,
    @field:SerializedName(value = "subTitle")
    var subTitle: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // a leading 1/0 marks whether the nullable value follows
            main?.run { writeInt(1); writeInt(this) } ?: run { writeInt(0) }
            writeString(mainTitle)
            sub?.run { writeInt(1); writeInt(this) } ?: run { writeInt(0) }
            writeString(subTitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EbookCategoryDao> {
        override fun createFromParcel(parcel: Parcel): EbookCategoryDao {
            return EbookCategoryDao(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EbookCategoryDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EbookCategoryDao> = Creator()
    }
}
