/*
 * Holds the epub and pdf paths of an ebook sample, each as a PathItemDao, and parcels them by
 * passing the same parcel to each path in turn.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookSampleItemDao (
    @SerializedName("epub")
    val epub : PathItemDao = PathItemDao(),
    @SerializedName("pdf")
    val pdf : PathItemDao = PathItemDao()
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Epub is written before pdf, which is the opposite of EbookProductCollectionItemDao.
        // createFromParcel reads epub first to match.
        epub.writeToParcel(parcel, flags)
        pdf.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookSampleItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookSampleItemDao {
            return EbookSampleItemDao(
                PathItemDao.CREATOR.createFromParcel(parcel),
                PathItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EbookSampleItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
