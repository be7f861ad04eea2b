/*
 * Models one review entry parsed from JSON by Gson: text fields, numeric fields, the nested Review
 * and the Reviewer who wrote it. writeToParcel flattens all of this into a Parcel, and
 * Creator.createFromParcel rebuilds it. Both must list the fields in exactly the same order,
 * because the Parcel holds only values. The nested objects are written and read inline through
 * their own writeToParcel and CREATOR.
 */
package com.ixvotix.apps.data.model.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewItemDao(
        @field:SerializedName("body") val body: String,
        @field:SerializedName("createdAt") val createdAt: String,
        @field:SerializedName("deletedAt") val deletedAt: String,
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("review") val review: Review,
        @field:SerializedName("reviewTitle") val reviewTitle: String,
        @field:SerializedName("reviewer") val reviewer: Reviewer,
        @field:SerializedName("score") val score: Int,
        @field:SerializedName("chapter") val chapter: Int,
        @field:SerializedName("order") val order: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        parcel.writeInt(id)
        // Nested objects are written inline with no class header, so the reader must call
        // Review.CREATOR at this same position rather than readParcelable.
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
        override fun createFromParcel(parcel: Parcel): ReviewItemDao {
            // Reads follow the write order: three strings, id, Review, title, Reviewer, then
            // score, chapter and order. Any mismatch shifts every later value, and a null string
            // read back throws at !!.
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
