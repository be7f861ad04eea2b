/*
 * Carries one gift entry, mapped by Gson from six JSON keys, and copies it to and from a Parcel.
 * writeToParcel writes the six fields in constructor order, and the creator reads them back by
 * position in that same order. Adding, removing or reordering a field must therefore be done in
 * both places.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * itemId, title, coin and createdAt are private, so outside code can reach only itemType and
 * itemUrl directly. All six fields still travel through the parcel.
 */
data class DonationGiftItemDao(
        @field:SerializedName("itemId") private var itemId: Int = -1,
        @field:SerializedName("itemType") var itemType: String = "",
        @field:SerializedName("title") private var title: String = "",
        @field:SerializedName("coin") private var coin: Int = 0,
        @field:SerializedName("itemUrl") var itemUrl: String = "",
        @field:SerializedName("createdAt") private var createdAt: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemId)
        dest.writeString(itemType)
        dest.writeString(title)
        dest.writeInt(coin)
        dest.writeString(itemUrl)
        dest.writeString(createdAt)
    }

    class DonationGiftItemCreator : Parcelable.Creator<DonationGiftItemDao> {
        override fun createFromParcel(source: Parcel): DonationGiftItemDao {
            // Every String property here is non-nullable, so each readString is asserted with !!.
            // A null string in the parcel would throw a NullPointerException at this point.
            return DonationGiftItemDao(source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!)
        }

        override fun newArray(size: Int): Array<DonationGiftItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationGiftItemDao> = DonationGiftItemDao.DonationGiftItemCreator()
    }
}
