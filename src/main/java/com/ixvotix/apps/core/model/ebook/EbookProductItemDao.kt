/*
 * Pairs a sample access entry with a release access entry. Both are parceled through
 * EbookProductAccessItemDao's own methods, which takes four ints in all: two for sample, then two
 * for release.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookProductItemDao (
    @SerializedName("sample")
    val sample : EbookProductAccessItemDao = EbookProductAccessItemDao(),
    @SerializedName("release")
    val release : EbookProductAccessItemDao = EbookProductAccessItemDao()

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel, with sample first and release second. Otherwise
        // the two entries are swapped on the reading side.
        sample.writeToParcel(parcel, flags)
        release.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookProductItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookProductItemDao {
            // Each nested read takes exactly two ints, so the second call starts where the first
            // one stopped.
            return EbookProductItemDao(
                EbookProductAccessItemDao.CREATOR.createFromParcel(parcel),
                EbookProductAccessItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EbookProductItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
