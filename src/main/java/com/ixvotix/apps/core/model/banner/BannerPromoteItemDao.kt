/*
 * Describes one promoted banner: a start time, a link, its image block and optional analytics,
 * read from JSON by the SerializedName keys and passed through an Android Parcel. The parcel
 * layout is startedAt, url, the image block with no presence flag, then analytics behind a 0/1
 * flag, and CREATOR reads in that exact order.
 */
package com.ixvotix.apps.core.model.banner

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao
import com.google.gson.annotations.SerializedName

data class BannerPromoteItemDao(
    @field:SerializedName("startedAt")
    val startedAt: String?,

    @field:SerializedName("url")
    val url: String?,

    @field:SerializedName("imageUrl")
    val imageUrl: BannerPromoteImageItemDao,

    @field:SerializedName("analytics")
    val analytics: AnalyticsItemDao?
) : Parcelable {
    /**
     * This is true when startedAt is null or "", and false for any other text, since the text
     * itself is never parsed as a date.
     */
    val isNotPublishedBanner: Boolean
        get() = startedAt.isNullOrEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startedAt)
        out.writeString(url)
        // imageUrl is non-null, so it is written with no flag, and createFromParcel always builds
        // an image object here, even one whose mobile and tablet are both null.
        imageUrl.writeToParcel(out, flags)
        // A leading 0/1 marks whether a nullable value follows.
        if (analytics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analytics?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerPromoteItemDao> =
            object : Parcelable.Creator<BannerPromoteItemDao> {
                override fun createFromParcel(parcel: Parcel): BannerPromoteItemDao {
                    return BannerPromoteItemDao(
                        parcel.readString(),
                        parcel.readString(),
                        BannerPromoteImageItemDao.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            AnalyticsItemDao.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<BannerPromoteItemDao?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
