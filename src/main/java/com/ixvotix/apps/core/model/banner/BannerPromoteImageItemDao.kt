/*
 * Bundles an optional mobile and an optional tablet BannerOrientationItemDao, filled from the JSON
 * keys given by SerializedName, and moves the pair through an Android Parcel. A Parcel is read
 * back purely by position, so writeToParcel and createFromParcel must both handle mobile first and
 * tablet second.
 */
package com.ixvotix.apps.core.model.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerPromoteImageItemDao(
    @field:SerializedName("mobile")
    val mobile: BannerOrientationItemDao?,

    @field:SerializedName("tablet")
    val tablet: BannerOrientationItemDao?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 marks whether a nullable value follows.
        if (mobile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // This hands off to the nested object's own writer, so its data lands inline right
            // after the flag of 1 and must be consumed there by BannerOrientationItemDao.CREATOR.
            mobile?.writeToParcel(out, flags)
        }

        if (tablet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tablet?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerPromoteImageItemDao> =
            object : Parcelable.Creator<BannerPromoteImageItemDao> {
                override fun createFromParcel(parcel: Parcel): BannerPromoteImageItemDao {
                    // Kotlin evaluates these arguments left to right, so mobile's flag and data
                    // are consumed before tablet's flag is read.
                    return BannerPromoteImageItemDao(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            BannerOrientationItemDao.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            BannerOrientationItemDao.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<BannerPromoteImageItemDao?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
