/*
 * Holds a portrait and a landscape string for a banner, both nullable and defaulting to empty
 * strings, parsed by Gson and parcelled as two plain strings.
 */
package com.ixvotix.apps.core.model.banner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BannerOrientationItemDao constructor(
    @field:SerializedName("portrait")
    val portrait: String? = "",
    @field:SerializedName("landscape")
    val landscape: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Portrait is written before landscape and must be read in that order; because both are
     * strings, swapping either side would silently swap the values.
     */
    override fun writeToParcel(parcel: Parcel, extras: Int) {
        parcel.writeString(portrait)
        parcel.writeString(landscape)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerOrientationItemDao> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BannerOrientationItemDao> {

        /**
         * A null written for either field reads back as null, not the empty default, because both
         * values are passed in explicitly.
         */
        override fun createFromParcel(parcel: Parcel): BannerOrientationItemDao {
            return BannerOrientationItemDao(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerOrientationItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
