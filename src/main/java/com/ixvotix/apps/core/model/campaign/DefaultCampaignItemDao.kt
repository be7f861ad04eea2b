/*
 * Holds one campaign's discount and price figures plus its timestamps, mapped from JSON by
 * SerializedName, and flattens them into an Android Parcel. The nullable numbers and active each
 * take a presence int before their value, while the two Doubles and the strings are written bare.
 * createFromParcel rebuilds the object by reading that sequence by position, so writeToParcel and
 * the constructor argument order must change together.
 */
package com.ixvotix.apps.core.model.campaign

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults apply only when a caller omits an argument; createFromParcel passes all twelve, so
 * a null or zero it reads is kept as is.
 */
data class DefaultCampaignItemDao(
        @field:SerializedName("active")
        val active: Boolean? = false,
        @field:SerializedName("campaignId")
        private val campaignId: Int? = 0,
        @field:SerializedName("campaignType")
        private val campaignType: String? = "",
        @field:SerializedName("discount")
        private val discount: Int? = 0,
        @field:SerializedName("discountRate")
        val discountRate: Int? = 0,
        @field:SerializedName("discountBaht")
        val discountBaht: Double = 0.0,
        @field:SerializedName("priceOriginal")
        val priceOriginal: Int? = 0,
        @field:SerializedName("priceOriginalBaht")
        private val priceOriginalBaht: Double = 0.0,
        @field:SerializedName("createdAt")
        private val createdAt: String? = "",
        @field:SerializedName("deletedAt")
        private val deletedAt: String? = "",
        @field:SerializedName("startedAt")
        private val startedAt: String? = "",
        @field:SerializedName("endedAt")
        val endedAt: String? = ""


) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 marks whether a nullable value follows.
        when (this.active) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // active costs two ints: true writes 1 then 1, false writes 1 then 0, and null
                // writes a single 0. A nonzero second int reads back as true.
                out.writeInt(if (this.active) 1 else 0)
            }
        }
        if (this.campaignId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.campaignId)
        }
        // writeString can store null itself, so strings need no presence flag, and readString
        // gives the null back.
        out.writeString(this.campaignType)
        if (this.discount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.discount)
        }
        if (this.discountRate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.discountRate)
        }
        // discountBaht and priceOriginalBaht are non-null Doubles, so they get no flag and are
        // read back with readDouble.
        out.writeDouble(this.discountBaht)
        if (this.priceOriginal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.priceOriginal)
        }
        out.writeDouble(this.priceOriginalBaht)
        out.writeString(this.createdAt)
        out.writeString(this.deletedAt)
        out.writeString(this.startedAt)
        out.writeString(this.endedAt)
    }

    companion object CREATOR : Parcelable.Creator<DefaultCampaignItemDao> {
        override fun createFromParcel(parcel: Parcel): DefaultCampaignItemDao {
            // Each if reads a flag and then reads the value only when that flag is nonzero. One
            // missing or extra read shifts every later field out of place.
            return DefaultCampaignItemDao(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DefaultCampaignItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
