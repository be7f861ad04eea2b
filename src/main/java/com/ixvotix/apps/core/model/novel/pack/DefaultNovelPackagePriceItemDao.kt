package com.ixvotix.apps.core.model.novel.pack

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.daldaLio.CampaignItemDao
import com.ixvotix.apps.core.model.daldaLio.PaperItemDao
import com.google.gson.annotations.SerializedName as c_2

/**
 * Parcel fields are positional, so writeToParcel and createFromParcel must list them in the same
 * order. A change to one needs the same change in the other.
 */
data class DefaultNovelPackagePriceItemDao(
    @c_2("coin") val coin: Int = 0,
    @c_2("amount") val amount: Double = 0.0,
    @c_2("currency") val currency: String = "",
    @c_2("campaign") val campaign: CampaignItemDao? = CampaignItemDao(),
    @c_2("soldCount") val soldCount: Int = 0,
    @c_2("soldEarning") val soldEarning: Int = 0,
    @c_2("totalChapter") val totalChapter: Int = 0,
    @c_2("paper") val paper: PaperItemDao = PaperItemDao(),
    @c_2("createdAt") val createdAt: String = "",
    @c_2("updatedAt") val updatedAt: String = "",
    @c_2("deletedAt") val deletedAt: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        // A flag marks whether the nullable campaign follows
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The campaign is written inline with no class name, so after the flag the reader
            // calls CampaignItemDao.CREATOR directly.
            campaign.writeToParcel(parcel, flags)
        }
        parcel.writeInt(soldCount)
        parcel.writeInt(soldEarning)
        parcel.writeInt(totalChapter)
        // paper is never null, so it is written with no flag and always read back.
        paper.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // deletedAt is the only string that may be null. The other strings are read with !! and
        // throw if null.
        parcel.writeString(deletedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultNovelPackagePriceItemDao> {
        override fun createFromParcel(parcel: Parcel): DefaultNovelPackagePriceItemDao {
            return DefaultNovelPackagePriceItemDao(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CampaignItemDao.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                PaperItemDao.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DefaultNovelPackagePriceItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
