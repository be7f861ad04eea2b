/*
 * Combines a review record, two pack counts, flags, a gift collection and an optional campaign
 * into one Parcelable read from JSON. writeToParcel nests review and gift by calling their own
 * writeToParcel inline, with no length or marker around their fields. createFromParcel must
 * therefore call the matching CREATORs at the same points in the sequence. Only campaign is
 * optional, and an int announcing whether it is present comes before it.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.daldaLio.CampaignItemDao
import com.google.gson.annotations.SerializedName

data class CommerceItemDao(
    @SerializedName("review") val review: CommerceReviewItemDao,
    @SerializedName("totalDraftPack") val totalDraftPack: Int,
    @SerializedName("totalSellingPack") val totalSellingPack: Int,
    @SerializedName("hasProduct") val hasProduct: Boolean,
    @SerializedName("hasEBook") val hasEBook: Boolean,
    @SerializedName("gift") val gift: GiftCollectionItemDao,
    @SerializedName("campaign") val campaign: CampaignItemDao?,
    @SerializedName("allowDaldaLio") val allowDaldaLio: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommerceItemDao> {
            override fun createFromParcel(parcel: Parcel): CommerceItemDao {
                return CommerceItemDao(
                    review = CommerceReviewItemDao.CREATOR.createFromParcel(parcel),
                    totalDraftPack = parcel.readInt(),
                    totalSellingPack = parcel.readInt(),
                    hasProduct = parcel.readInt() != 0,
                    hasEBook = parcel.readInt() != 0,
                    gift = GiftCollectionItemDao.CREATOR.createFromParcel(parcel),
                    campaign = if (parcel.readInt() == 0) null else
                        CampaignItemDao.CREATOR.createFromParcel(parcel),
                    allowDaldaLio = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out CommerceItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        review.writeToParcel(out, flags)
        out.writeInt(totalDraftPack)
        out.writeInt(totalSellingPack)
        out.writeInt(if (hasProduct) 1 else 0)
        out.writeInt(if (hasEBook) 1 else 0)
        gift.writeToParcel(out, flags)
        // For example, a null campaign writes a single 0 followed by the allowDaldaLio int, while
        // a present one writes 1, then its own fields, then allowDaldaLio.
        campaign.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (allowDaldaLio) 1 else 0)
    }
}
