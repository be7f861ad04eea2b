/*
 * Holds two int values, sample and release, from JSON and parcels them as two ints in that order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookEPUBItemDao(
    @SerializedName("sample") val sample: Int,
    @SerializedName("release") val release: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EbookEPUBItemDao> {
            override fun createFromParcel(parcel: Parcel): EbookEPUBItemDao {
                return EbookEPUBItemDao(
                    sample = parcel.readInt(),
                    release = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<out EbookEPUBItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * EbookDownloadItemDao writes this object inline after the pdf fields, so adding or removing a
     * write here also shifts the reads of that parent's parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sample)
        out.writeInt(release)
    }
}
