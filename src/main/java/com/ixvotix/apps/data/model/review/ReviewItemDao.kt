package com.ixvotix.apps.data.model.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class ReviewItemDao(
        @field:JsonField("body") val body: String,
        @field:JsonField("createdAt") val createdAt: String,
        @field:JsonField("deletedAt") val deletedAt: String,
        @field:JsonField("id") val id: Int,
        @field:JsonField("review") val review: Review,
        @field:JsonField("reviewTitle") val reviewTitle: String,
        @field:JsonField("reviewer") val reviewer: Reviewer,
        @field:JsonField("score") val score: Int,
        @field:JsonField("chapter") val chapter: Int,
        @field:JsonField("order") val order: Int
) : Parcelable {

    /**
     * Review and Reviewer are written inline with no class name, so Creator reads them back at the
     * same positions through their CREATOR, not readParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        parcel.writeInt(id)
        review.writeToParcel(parcel, flags)
        parcel.writeString(reviewTitle)
        reviewer.writeToParcel(parcel, flags)
        parcel.writeInt(score)
        parcel.writeInt(chapter)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReviewItemDao> {
        /**
         * Arguments follow the exact write order: three strings, id, Review, reviewTitle,
         * Reviewer, then score, chapter, order. Any change to writeToParcel must be mirrored here.
         */
        override fun createFromParcel(parcel: Parcel): ReviewItemDao {
            return ReviewItemDao(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(), Review.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!, Reviewer.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReviewItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItemDao> = Creator()
    }
}
