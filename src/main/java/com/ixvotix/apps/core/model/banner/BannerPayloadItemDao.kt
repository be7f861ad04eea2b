/*
 * Groups a banner's image variants with an optional target address. It is parcelled by writing the
 * nested image object inline and then the url string.
 */
package com.ixvotix.apps.core.model.banner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BannerPayloadItemDao constructor(
    @field:SerializedName("imageUrl")
    val imageUrl: BannerImageItemDao,
    @field:SerializedName("url")
    val url: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The image fields come first with no presence flag, which works only because imageUrl is
     * non-null; BannerItemDao depends on this layout when it embeds the payload.
     */
    override fun writeToParcel(parcel: Parcel, extras: Int) {
        imageUrl.writeToParcel(parcel, extras)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerPayloadItemDao> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BannerPayloadItemDao> {

        /**
         * Reading the nested image through its creator consumes its two strings before url is
         * read.
         */
        override fun createFromParcel(parcel: Parcel): BannerPayloadItemDao {
            return BannerPayloadItemDao(
                BannerImageItemDao.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerPayloadItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
