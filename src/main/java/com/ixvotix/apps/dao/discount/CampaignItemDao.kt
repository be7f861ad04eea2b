/*
 * One campaign, filled by Gson from snake_case keys and sent between Android components as a
 * Parcelable; writing and reading must keep one field order, since a Parcel is consumed in
 * sequence.
 */
package com.ixvotix.apps.dao.discount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both prices use -1, not null, for unset, so they travel as plain ints without a presence flag.
 */
class CampaignItemDao(
    @field:SerializedName("id")var id : Int? = null,
    @field:SerializedName("name")var name : String? = null,
    @field:SerializedName("price")var price : Int = -1,
    @field:SerializedName("price_original")var priceOriginal : Int = -1,
    @field:SerializedName("start_date")var startDate : String? = null,
    @field:SerializedName("end_date")var endDate : String? = null,
    @field:SerializedName("create_at")var createAt : String? = null,
    @field:SerializedName("update_at")var updateAt : String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        val id = this.id
        // For id 7 this writes 1 then 7; null writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings carry null themselves through writeString and readString, so they need no flag.
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeInt(priceOriginal)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(createAt)
        parcel.writeString(updateAt)
    }
    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<CampaignItemDao> {
        /**
         * Arguments evaluate left to right, so reads match the write order.
         */
        override fun createFromParcel(parcel: Parcel): CampaignItemDao { return CampaignItemDao(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) }
        override fun newArray(size: Int): Array<CampaignItemDao?> { return arrayOfNulls(size) }
    }
}
