/*
 * Summarizes one donated product, including a gift id and an error text, with Gson key mapping and
 * Parcel support. writeToParcel writes fourteen values in constructor order, and the creator reads
 * them back by position, so the two lists must stay aligned. Only giftId, description and error
 * are non-null Strings. The creator asserts exactly those three with !!, while the other strings
 * may come back as null.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The constructor defaults are -1 for itemId and coin, an empty string for giftId, description and
 * error, false for status, and null for the remaining strings.
 */
data class DonationProductSummaryItemDao(
        @field:SerializedName("giftId") var giftId: String = "",
        @field:SerializedName("itemId") private var itemId: Int = -1,
        @field:SerializedName("itemType") private var itemType: String? = null,
        @field:SerializedName("title") private var title: String? = null,
        @field:SerializedName("itemUrl") var itemUrl: String? = null,
        @field:SerializedName("description") var description: String = "",
        @field:SerializedName("coin") var coin: Int = -1,
        @field:SerializedName("status") private var status: Boolean = false,
        @field:SerializedName("createdAt") private var createdAt: String? = null,
        @field:SerializedName("updatedAt") private var updatedAt: String? = null,
        @field:SerializedName("deletedAt") private var deletedAt: String? = null,
        @field:SerializedName("startedAt") private var startedAt: String? = null,
        @field:SerializedName("endedAt") private var endedAt: String? = null,
        @field:SerializedName("error") private var error: String = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giftId)
        dest.writeInt(itemId)
        dest.writeString(itemType)
        dest.writeString(title)
        dest.writeString(itemUrl)
        dest.writeString(description)
        dest.writeInt(coin)
        // Status is stored as 1 or 0, and the creator maps any non-zero value back to true.
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(deletedAt)
        dest.writeString(startedAt)
        dest.writeString(endedAt)
        // error is written last, so the creator must read it last and assert that it is non-null.
        dest.writeString(error)
    }

    class DonationProductSummaryItemCreator : Parcelable.Creator<DonationProductSummaryItemDao> {
        override fun createFromParcel(source: Parcel): DonationProductSummaryItemDao {
            // The read order by position is: a non-null string, an int, three strings, a non-null
            // string, an int, an int read as a boolean, five strings, and a non-null string. Any
            // mismatch with writeToParcel misaligns every read that follows it.
            return DonationProductSummaryItemDao(source.readString()!!,
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!)
        }

        override fun newArray(size: Int): Array<DonationProductSummaryItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationProductSummaryItemDao> = DonationProductSummaryItemDao.DonationProductSummaryItemCreator()
    }
}
