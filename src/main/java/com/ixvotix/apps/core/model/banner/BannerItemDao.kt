/*
 * Represents one banner entry with timestamps kept as strings, a published flag, its display
 * payload and optional analytics data. writeToParcel flattens the nested payload and analytics
 * inline, and the creator rebuilds them by calling their creators at the same position, so the
 * nested types' layouts are part of this one.
 */
package com.ixvotix.apps.core.model.banner

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao

import com.google.gson.annotations.SerializedName

data class BannerItemDao constructor(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("updatedAt")
    val updatedAt: String,
    @field:SerializedName("startedAt")
    val startedAt: String,
    @field:SerializedName("endedAt")
    val endedAt: String,
    @field:SerializedName("published")
    val published: Boolean,
    @field:SerializedName("payload")
    val payload: BannerPayloadItemDao,
    @field:SerializedName("analytics")
    val analytics: AnalyticsItemDao?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, extras: Int) {
        parcel.writeString(id)
        parcel.writeString(updatedAt)
        parcel.writeString(startedAt)
        parcel.writeString(endedAt)
        // published is stored as the int 1 or 0 and read back as readInt() != 0, so any non-zero
        // value counts as true.
        parcel.writeInt(if (published) 1 else 0)
        payload.writeToParcel(parcel, extras)
        // A leading 0 or 1 marks whether analytics follows; without it the reader could not tell
        // an absent object from the start of the next field. For example, null analytics writes a
        // single int 0 and nothing after it.
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, extras)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItemDao> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BannerItemDao> {

        /**
         * Reads follow the write order exactly; updatedAt, startedAt and endedAt are non-null, so
         * their reads use !!, while id may come back null.
         */
        override fun createFromParcel(parcel: Parcel): BannerItemDao {
            return BannerItemDao(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                BannerPayloadItemDao.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    AnalyticsItemDao.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<BannerItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
