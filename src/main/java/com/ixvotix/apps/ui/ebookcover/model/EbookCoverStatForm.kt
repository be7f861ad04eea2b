/*
 * Holds one title and value text pair for an ebook cover stat, and saves it into an Android Parcel
 * and back by writing and reading both strings in a fixed order.
 */
package com.ixvotix.apps.ui.ebookcover.model

import android.os.Parcel
import android.os.Parcelable

data class EbookCoverStatForm(
    val title: String = "",
    val value: String = ""
) : Parcelable {

    /**
     * Reads title first and then value, the same order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookCoverStatForm> {
        override fun createFromParcel(parcel: Parcel): EbookCoverStatForm {
            return EbookCoverStatForm(parcel)
        }

        override fun newArray(size: Int): Array<EbookCoverStatForm?> {
            return arrayOfNulls(size)
        }
    }
}
