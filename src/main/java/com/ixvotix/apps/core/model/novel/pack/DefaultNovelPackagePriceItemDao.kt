/*
 * Holds one price entry for a novel package, with Gson mapping each property to its JSON key, and
 * turns it into an Android Parcel and back. writeToParcel appends the fields in a fixed order, and
 * the CREATOR companion reads them back in that same order, so the two lists must change together.
 * The nested campaign and paper objects are written inline by their own writeToParcel and read
 * back through their own CREATOR, so the parcel carries no class name for them.
 */
package com.ixvotix.apps.core.model.novel.pack

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.daldaLio.CampaignItemDao
import com.ixvotix.apps.core.model.daldaLio.PaperItemDao
import com.google.gson.annotations.SerializedName

data class DefaultNovelPackagePriceItemDao(
    @SerializedName("coin") val coin: Int = 0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("campaign") val campaign: CampaignItemDao? = CampaignItemDao(),
    @SerializedName("soldCount") val soldCount: Int = 0,
    @SerializedName("soldEarning") val soldEarning: Int = 0,
    @SerializedName("totalChapter") val totalChapter: Int = 0,
    @SerializedName("paper") val paper: PaperItemDao = PaperItemDao(),
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("updatedAt") val updatedAt: String = "",
    @SerializedName("deletedAt") val deletedAt: String? = null
) : Parcelable {
    /**
     * The nullable deletedAt is written with writeString as it is, and the reader takes it with
     * plain readString; the other three strings are read back with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        // A flag marks whether the nullable campaign follows
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign.writeToParcel(parcel, flags)
        }
        parcel.writeInt(soldCount)
        parcel.writeInt(soldEarning)
        parcel.writeInt(totalChapter)
        // paper is non-null, so it has no presence flag and the reader always expects its fields
        // at this point.
        paper.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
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
