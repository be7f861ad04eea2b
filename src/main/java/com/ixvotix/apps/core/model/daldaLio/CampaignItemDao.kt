/*
 * Carries one campaign's discount data, mapped from JSON keys through Gson's SerializedName, and
 * flattens it into an Android Parcel so it can travel inside DefaultPriceItemDao's parcel. The
 * private Parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR is the public way to rebuild one from a parcel.
 */
package com.ixvotix.apps.core.model.daldaLio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CampaignItemDao(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("discountCampaign")
        val discountCampaign: Int = 0,
        @SerializedName("discount")
        val discount: Int? = 0,
        @SerializedName("discountRate")
        val discountRate: Int? = 0,
        @SerializedName("endedAt")
        val endedAt: String? = "",
        @SerializedName("priceOriginal")
        val priceOriginal: Int? = 1,
        @SerializedName("startedAt")
        val startedAt: String? = "",
        @SerializedName("discountPrice")
        val discountPrice: Double? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CampaignItemDao> {
        override fun createFromParcel(parcel: Parcel): CampaignItemDao {
            return CampaignItemDao(parcel)
        }

        override fun newArray(size: Int): Array<CampaignItemDao?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable Int or Double is preceded by a presence flag: 0 means null with no value after
     * it, and any other int means the value follows. The nullable strings need no flag because
     * readString gives back the null that writeString stored.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(discountCampaign)
        // For example, discount = 15 writes 1 then 15, while discount = null writes only 0, so the
        // reader consumes two ints or one to match.
        if(discount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(discount)
        }
        if(discountRate == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(discountRate)
        }
        dest.writeString(endedAt)
        if(priceOriginal == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(priceOriginal)
        }
        dest.writeString(startedAt)
        if(discountPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(discountPrice)
        }
    }
}
