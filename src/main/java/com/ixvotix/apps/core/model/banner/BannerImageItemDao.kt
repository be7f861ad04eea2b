/*
 * Carries the two image address variants for a banner, one per device class, both nullable; they
 * are parsed by Gson and parcelled as two plain strings.
 */
package com.ixvotix.apps.core.model.banner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BannerImageItemDao constructor(
    @field:SerializedName("mobile")
    val mobile: String?,
    @field:SerializedName("tablet")
    val tablet: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so a missing mobile or tablet value survives the round trip as
     * null rather than failing.
     */
    override fun writeToParcel(parcel: Parcel, extras: Int) {
        parcel.writeString(mobile)
        parcel.writeString(tablet)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerImageItemDao> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BannerImageItemDao> {

        /**
         * Reads mobile then tablet, matching the write order; no null checks are needed because
         * both fields are nullable.
         */
        override fun createFromParcel(parcel: Parcel): BannerImageItemDao {
            return BannerImageItemDao(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerImageItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
