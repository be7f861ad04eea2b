/*
 * Pairs an EbookPDFItemDao and an EbookEPUBItemDao from JSON and parcels them by letting each
 * nested object write its own fields back to back. Neither nested object is nullable or preceded
 * by a marker, so createFromParcel reads all the pdf fields first and then the epub fields, with
 * no separator between them.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookDownloadItemDao(
    @SerializedName("pdf") val pdf: EbookPDFItemDao,
    @SerializedName("epub") val epub: EbookEPUBItemDao
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EbookDownloadItemDao> {
            override fun createFromParcel(parcel: Parcel): EbookDownloadItemDao {
                return EbookDownloadItemDao(
                    pdf = EbookPDFItemDao.CREATOR.createFromParcel(parcel),
                    epub = EbookEPUBItemDao.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<out EbookDownloadItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        pdf.writeToParcel(out, flags)
        epub.writeToParcel(out, flags)
    }
}
