/*
 * Carries the product title and chapter numbers of a purchase, filled by Gson and made Parcelable
 * so it can sit inside a purchase record's parcel. The layout is one string followed by four ints,
 * in declaration order.
 */
package com.ixvotix.apps.data.model.purchaseHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryPayloadItemDao(
    @SerializedName("productTitle")
    val productTitle: String,
    @SerializedName("chapterFrom")
    val chapterFrom: Int,
    @SerializedName("chapterTo")
    val chapterTo: Int,
    @SerializedName("totalChapter")
    val totalChapter: Int,
    @SerializedName("chapterId")
    val chapterId: Int
) : Parcelable {
    /**
     * Reads must follow the write order exactly: title, chapterFrom, chapterTo, totalChapter,
     * chapterId; the title is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * No type marker is written, so a reader must already expect this class at this position, as
     * the enclosing list item does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productTitle)
        parcel.writeInt(chapterFrom)
        parcel.writeInt(chapterTo)
        parcel.writeInt(totalChapter)
        parcel.writeInt(chapterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseHistoryPayloadItemDao> {
            override fun createFromParcel(parcel: Parcel): PurchaseHistoryPayloadItemDao {
                return PurchaseHistoryPayloadItemDao(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseHistoryPayloadItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
