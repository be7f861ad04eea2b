/*
 * One report reason, an id and a title read by Gson from JSON, that can also be written to and
 * rebuilt from a Parcel.
 */
package com.ixvotix.apps.data.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportReasonItemDao(
    @field:SerializedName("id")
    val id: Int = 0,

    @field:SerializedName("title")
    val title: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * ReportReasonCollectionItemDao calls this for each list element, so this int-then-string
     * layout is also part of the collection's parcel layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportReasonItemDao> {
            override fun createFromParcel(source: Parcel) = ReportReasonItemDao(
                source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ReportReasonItemDao>(size)
        }
    }
}
