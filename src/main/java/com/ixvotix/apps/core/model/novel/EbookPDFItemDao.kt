/*
 * Maps the JSON keys sample and release to two private ints and passes them through a Parcel as
 * two consecutive ints.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookPDFItemDao(
    @field:SerializedName("sample")
    private val sample: Int,
    @field:SerializedName("release")
    private val release: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sample)
        parcel.writeInt(release)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookPDFItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookPDFItemDao {
            // Kotlin evaluates arguments left to right, so the first int read becomes sample and
            // the second becomes release, matching the write order.
            return EbookPDFItemDao(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<EbookPDFItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
