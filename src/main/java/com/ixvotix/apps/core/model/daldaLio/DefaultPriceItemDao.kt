/*
 * Holds a coin count, an amount and its currency plus an embedded campaign, and parcels them as
 * one flat sequence. The campaign's data follows the currency directly with no length or marker,
 * so reading works only because the constructor and writeToParcel list the same fields in the same
 * order.
 */
package com.ixvotix.apps.core.model.daldaLio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DefaultPriceItemDao(
        @SerializedName("coin")
        val coin: Int = 0,
        @SerializedName("amount")
        val amount: Double = 0.0,
        @SerializedName("currency")
        val currency: String = "",
        @SerializedName("campaign")
        val campaignItem: CampaignItemDao = CampaignItemDao()
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()!!,
            CampaignItemDao.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        // The nested campaign writes its own fields here, and the constructor reads them back
        // through CampaignItemDao.CREATOR at the same position.
        campaignItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultPriceItemDao> {
        override fun createFromParcel(parcel: Parcel): DefaultPriceItemDao {
            return DefaultPriceItemDao(parcel)
        }

        override fun newArray(size: Int): Array<DefaultPriceItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
