/*
 * Groups a pdf entry and an epub entry, each an EbookProductItemDao, and parcels them by handing
 * the same parcel to that type's own write and read methods.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookProductCollectionItemDao(
    @SerializedName("pdf")
    val pdf : EbookProductItemDao = EbookProductItemDao(),
    @SerializedName("epub")
    val epub : EbookProductItemDao = EbookProductItemDao()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested writes go straight into the parcel with no marker or length, so pdf must be
        // written and read first and epub second.
        pdf.writeToParcel(parcel, flags)
        epub.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookProductCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookProductCollectionItemDao {
            // These are two calls in a row. The first one reads the four ints that pdf wrote, and
            // the second reads the four that epub wrote.
            return EbookProductCollectionItemDao(
                EbookProductItemDao.CREATOR.createFromParcel(parcel),
                EbookProductItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EbookProductCollectionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
