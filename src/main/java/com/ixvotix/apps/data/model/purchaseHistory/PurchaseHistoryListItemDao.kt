/*
 * Describes one purchase record (novel, product, creation time, thumbnail, coin and a nested
 * payload), deserialized by Gson and carried through Android Parcels. Fields are written as three
 * ints, three strings and an int, followed by the payload's own fields inline, and read back in
 * exactly that order; reordering either side shifts every later field.
 */
package com.ixvotix.apps.data.model.purchaseHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryListItemDao(
    @SerializedName("novelId")
    val novelId: Int,
    @SerializedName("productType")
    val productType: Int,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("novelTitle")
    val novelTitle: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("coin")
    val coin: Int,
    @SerializedName("payload")
    val payload: PurchaseHistoryPayloadItemDao
) : Parcelable {
    /**
     * Each string read is asserted non-null, so a parcel holding a null string in any of these
     * three slots throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        PurchaseHistoryPayloadItemDao.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(novelId)
        parcel.writeInt(productType)
        parcel.writeInt(productId)
        parcel.writeString(createdAt)
        parcel.writeString(novelTitle)
        parcel.writeString(thumbnail)
        parcel.writeInt(coin)
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseHistoryListItemDao> {
            override fun createFromParcel(parcel: Parcel): PurchaseHistoryListItemDao {
                return PurchaseHistoryListItemDao(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseHistoryListItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
