/*
 * Holds a badge's colour hex text and title, both defaulting to empty strings, and writes them to
 * a Parcel in that order for CREATOR to read back.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeItemDao(
    @SerializedName("colorHex")
    private val colorHex: String = "",
    @SerializedName("title")
    private val title: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(colorHex)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<BadgeItemDao> {
        override fun createFromParcel(parcel: Parcel): BadgeItemDao {
            val colorHex = parcel.readString()
            val title = parcel.readString()

            // The !! calls throw if a read string is null, so both strings must have been written
            // non-null.
            return BadgeItemDao(
                colorHex!!,
                title!!
            )
        }

        override fun newArray(size: Int): Array<BadgeItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
