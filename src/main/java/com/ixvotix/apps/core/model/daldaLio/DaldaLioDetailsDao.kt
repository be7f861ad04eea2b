/*
 * Holds novel details with coin, discount and product fields, filled from JSON through Gson's
 * SerializedName keys, and passes them between Android components as a Parcelable. writeToParcel
 * and createFromParcel must stay in lockstep: values go out and come back in constructor order,
 * with category and each owner delegated to their own parcel code.
 */
package com.ixvotix.apps.core.model.daldaLio

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.ixvotix.apps.core.model.novel.OwnerItemDao

import com.google.gson.annotations.SerializedName

data class DaldaLioDetailsDao(
    @SerializedName("novelId") val novelId: Int,
    @SerializedName("novelTitle") val novelTitle: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("category") val category: CategoryItemDao,
    @SerializedName("owners") val owners: List<OwnerItemDao>,
    @SerializedName("walletCoin") private val walletCoin: Int,
    @SerializedName("totalAmount") val totalAmount: Int,
    @SerializedName("totalCoinOriginal") val totalCoinOriginal: Int,
    @SerializedName("totalDiscount") private val totalDiscount: Int,
    @SerializedName("discountRate") private val discountRate: Int,
    @SerializedName("hasProduct") val hasProduct: Boolean,
    ) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(novelId)
        parcel.writeString(novelTitle)
        parcel.writeString(thumbnail)
        category.writeToParcel(parcel, flags)
        owners.run {
            // The owner count goes first so the reader knows how many owner records follow; two
            // owners write 2 and then two records, and an empty list writes only 0.
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The private fields are written too, so they survive the round trip unchanged.
        parcel.writeInt(walletCoin)
        parcel.writeInt(totalAmount)
        parcel.writeInt(totalCoinOriginal)
        parcel.writeInt(totalDiscount)
        parcel.writeInt(discountRate)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasProduct) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaldaLioDetailsDao> {
        override fun createFromParcel(parcel: Parcel): DaldaLioDetailsDao {
            // After the owners, five ints are read back in the order they were written:
            // walletCoin, totalAmount, totalCoinOriginal, totalDiscount, discountRate. The !! on
            // each readString throws if the parcel holds a null string there.
            return DaldaLioDetailsDao(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                CategoryItemDao.CREATOR.createFromParcel(parcel),
                mutableListOf<OwnerItemDao>().apply {
                    repeat(parcel.readInt()) {
                        add(OwnerItemDao.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DaldaLioDetailsDao?> {
            return arrayOfNulls(size)
        }
    }
}
