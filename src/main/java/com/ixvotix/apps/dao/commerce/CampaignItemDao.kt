/*
 * Holds one campaign, with its discount, as parsed from JSON, and flattens it into a Parcel and
 * back. writeToParcel and Creator.createFromParcel must walk the fields in the same order.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignItemDao(
        @field:SerializedName("created_at")
        val createdAt: String,
        @field:SerializedName("discount")
        val discountItemDao: DiscountItemDao,
        @field:SerializedName("end_date")
        val endDate: String,
        @field:SerializedName("id")
        val id: Int,
        @field:SerializedName("name")
        val name: String,
        @field:SerializedName("start_date")
        val startDate: String,
        @field:SerializedName("updated_at")
        val updatedAt: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        // The discount has no presence marker because it is non-null; its fields sit inline right
        // after createdAt, so the reader must call DiscountItemDao.CREATOR at that same point.
        discountItemDao.writeToParcel(parcel, flags)
        parcel.writeString(endDate)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<CampaignItemDao> {
        override fun createFromParcel(parcel: Parcel): CampaignItemDao {
            // Reads createdAt, the nested discount, endDate, id, name, startDate and updatedAt in
            // write order.
            return CampaignItemDao(
                    parcel.readString()!!,
                    DiscountItemDao.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)

        }

        override fun newArray(size: Int): Array<CampaignItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that Android uses to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignItemDao> = Creator()
    }
}
