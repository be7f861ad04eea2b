/*
 * Describes a single donation item with nullable text fields and a boolean status, filled by Gson
 * and passed between Android components as a Parcel. writeToParcel writes thirteen values in the
 * constructor's parameter order. DonationItemCreator rebuilds the object by reading them back by
 * position in the same order. Both collection classes in this package call this creator once per
 * list element, so any change in field order or count here shifts every later item in their
 * parcels.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * itemId and coin default to -1 and totalItem to 0 when not set. donationType has no SerializedName
 * annotation, unlike the others, but it is still written to and read from the parcel.
 */
data class DonationItemDao(@field:SerializedName("itemId") var itemId: Int = -1,
                           @field:SerializedName("itemType") var itemType: String? = null,
                           @field:SerializedName("title") var title: String? = null,
                           @field:SerializedName("description") var description: String? = null,
                           @field:SerializedName("itemUrl") var itemUrl: String? = null,
                           @field:SerializedName("coin") var coin: Int = -1,
                           @field:SerializedName("status") var status: Boolean = false,
                           @field:SerializedName("updatedAt") var updatedAt: String? = null,
                           @field:SerializedName("deletedAt") var deletedAt: String? = null,
                           @field:SerializedName("startedAt") var startedAt: String? = null,
                           @field:SerializedName("endedAt") var endedAt: String? = null,
                           @field:SerializedName("totalItem") var totalItem: Int = 0,
                           var donationType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemId)
        // Nullable strings are written as they are, because Parcel.writeString accepts null and
        // readString returns it as null. That is why this class needs no !! checks, unlike the
        // other item classes.
        dest.writeString(itemType)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(itemUrl)
        dest.writeInt(coin)
        // The Boolean is stored as an Int, with true as 1 and false as 0. The creator turns any
        // non-zero value back into true.
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(updatedAt)
        dest.writeString(deletedAt)
        dest.writeString(startedAt)
        dest.writeString(endedAt)
        dest.writeInt(totalItem)
        dest.writeString(donationType)
    }

    class DonationItemCreator : Parcelable.Creator<DonationItemDao> {
        override fun createFromParcel(parcel: Parcel): DonationItemDao {
            // Arguments are read by position, so their order must match writeToParcel exactly.
            // Ints sit at positions 1, 6, 7 and 12, and strings fill every other position.
            return DonationItemDao(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DonationItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationItemDao> = DonationItemDao.DonationItemCreator()
    }
}
