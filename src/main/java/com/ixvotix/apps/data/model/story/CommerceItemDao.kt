/*
 * Holds a CommerceReviewItemDao and two int totals that Gson builds from JSON, and flattens them
 * into a Parcel. The review goes first, written inline with no presence flag because it is
 * non-null. CREATOR rebuilds the review through CommerceReviewItemDao.CREATOR and then reads the
 * two ints.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommerceItemDao(
    @SerializedName("review")
    val review : CommerceReviewItemDao,
    @SerializedName("totalDraftPack")
    val totalDraftPack : Int,
    @SerializedName("totalSellingPack")
    val totalSellingPack : Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommerceItemDao> = object : Parcelable.Creator<CommerceItemDao> {
            override fun createFromParcel(parcel: Parcel) : CommerceItemDao {
                return CommerceItemDao(
                    CommerceReviewItemDao.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CommerceItemDao?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the review's fields directly rather than through writeParcelable, so no class
        // name is stored and the reader must already know the type.
        review.writeToParcel(dest, 0)
        dest.writeInt(totalDraftPack)
        dest.writeInt(totalSellingPack)
    }
}
