/*
 * Holds one topic's list of report reasons plus a total, read by Gson from the JSON keys list,
 * total and topic. It packs the nested items into the same Parcel.
 */
package com.ixvotix.apps.data.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportReasonCollectionItemDao(
    @field:SerializedName("list")
    var itemList: List<ReportReasonItemDao> = listOf(),

    @field:SerializedName("total")
    val itemTotal: Int = 0,

    @field:SerializedName("topic")
    val topic: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many inline items follow.
        dest.writeInt(itemList.size)
        itemList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(itemTotal)
        dest.writeString(topic)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportReasonCollectionItemDao> {
            override fun createFromParcel(source: Parcel): ReportReasonCollectionItemDao {
                // List(n) runs the item creator n times in order, so a size of 2 consumes two
                // id/title pairs before itemTotal is read. itemTotal is kept as sent and is not
                // checked against the list size.
                return ReportReasonCollectionItemDao(List(source.readInt()) {
                    ReportReasonItemDao.CREATOR.createFromParcel(source)
                }, source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ReportReasonCollectionItemDao>(size)
        }
    }
}
