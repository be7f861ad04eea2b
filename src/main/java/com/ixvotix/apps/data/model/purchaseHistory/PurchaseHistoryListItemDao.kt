package com.ixvotix.apps.data.model.purchaseHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

data class PurchaseHistoryListItemDao(
    @c_2("novelId")
    val novelId: Int,
    @c_2("productType")
    val productType: Int,
    @c_2("productId")
    val productId: Int,
    @c_2("createdAt")
    val createdAt: String,
    @c_2("novelTitle")
    val novelTitle: String,
    @c_2("thumbnail")
    val thumbnail: String,
    @c_2("coin")
    val coin: Int,
    @c_2("payload")
    val payload: PurchaseHistoryPayloadItemDao
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: three ints, three strings, coin, then the
     * payload.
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
