package com.ixvotix.apps.data.model.purchaseHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

data class PurchaseHistoryPayloadItemDao(
    @c_2("productTitle")
    val productTitle: String,
    @c_2("chapterFrom")
    val chapterFrom: Int,
    @c_2("chapterTo")
    val chapterTo: Int,
    @c_2("totalChapter")
    val totalChapter: Int,
    @c_2("chapterId")
    val chapterId: Int
) : Parcelable {
    /**
     * Field order here must mirror writeToParcel: productTitle, then the four chapter ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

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
