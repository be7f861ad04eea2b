package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the other item types, this parcel starts with giftId, a string, rather than the itemId
 * int. A reader for one type cannot consume another type's bytes.
 */
data class DonationProductSummaryItemDao(
        @field:JsonField("giftId") var giftId: String = "",
        @field:JsonField("itemId") private var itemId: Int = -1,
        @field:JsonField("itemType") private var itemType: String? = null,
        @field:JsonField("title") private var title: String? = null,
        @field:JsonField("itemUrl") var itemUrl: String? = null,
        @field:JsonField("description") var description: String = "",
        @field:JsonField("coin") var coin: Int = -1,
        @field:JsonField("status") private var status: Boolean = false,
        @field:JsonField("createdAt") private var createdAt: String? = null,
        @field:JsonField("updatedAt") private var updatedAt: String? = null,
        @field:JsonField("deletedAt") private var deletedAt: String? = null,
        @field:JsonField("startedAt") private var startedAt: String? = null,
        @field:JsonField("endedAt") private var endedAt: String? = null,
        @field:JsonField("error") private var error: String = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fourteen values in this order, read back in the same order by the creator. status goes as 1
     * or 0 and is read as nonzero means true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giftId)
        dest.writeInt(itemId)
        dest.writeString(itemType)
        dest.writeString(title)
        dest.writeString(itemUrl)
        dest.writeString(description)
        dest.writeInt(coin)
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(deletedAt)
        dest.writeString(startedAt)
        dest.writeString(endedAt)
        dest.writeString(error)
    }

    class DonationProductSummaryItemCreator : Parcelable.Creator<DonationProductSummaryItemDao> {
        override fun createFromParcel(source: Parcel): DonationProductSummaryItemDao {
            // giftId, description and error are non-null properties, and the three !! reads line
            // up with those positions. The other strings may come back null. A null at one of the
            // three positions throws.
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
