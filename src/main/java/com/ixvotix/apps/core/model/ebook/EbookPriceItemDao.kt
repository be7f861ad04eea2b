/*
 * Holds a price as an amount, a coin count, a currency text and an optional campaign, which Gson
 * fills from JSON and which Android passes around as a Parcelable. A parcel carries no field
 * names, so writeToParcel and createFromParcel must use the same fields in the same order.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.campaign.DefaultCampaignItemDao
import com.google.gson.annotations.SerializedName

data class EbookPriceItemDao (
    @SerializedName("amount")
    val amount : Double = 0.0,
    @SerializedName("coin")
    val coin : Int = 0,
    @SerializedName("currency")
    val currency : String = "",
    @SerializedName("campaign")
    val campaign : DefaultCampaignItemDao? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeInt(coin)
        parcel.writeString(currency)
        // An int flag comes before the campaign. With 0 the reader returns null and reads nothing
        // more; with 1 the campaign's own fields follow.
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<EbookPriceItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookPriceItemDao {
            // Reads in the order they were written: double, int, string, the flag, and then the
            // campaign only when the flag is nonzero.
            return EbookPriceItemDao(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else DefaultCampaignItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EbookPriceItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
