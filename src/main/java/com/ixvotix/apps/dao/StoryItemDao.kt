/*
 * Holds one story entry as named JSON fields that Gson fills through the SerializedName keys, and
 * lets that entry be passed through an Android Parcel. The secondary constructor and writeToParcel
 * must handle the fields in the same order, because a Parcel has no field names and is read back
 * by position. The CREATOR companion calls that constructor when a Parcel is turned back into an
 * instance. Booleans go into the Parcel as ints, and the tag list goes in as a string list.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each property takes its value from the JSON key in its SerializedName annotation, not from its
 * Kotlin name. For example, the JSON key "isban_forever" fills isBanForever. writerRole is the
 * only property declared nullable.
 */
data class StoryItemDao(
    @SerializedName("allow_comment") val allowComment: Boolean,
    @SerializedName("category_main") val categoryMain: Int,
    @SerializedName("category_main_title") val categoryMainTitle: String,
    @SerializedName("category_sub") val categorySub: Int,
    @SerializedName("category_sub_title") val categorySubTitle: String,
    @SerializedName("chapter") val chapter: Int,
    @SerializedName("comment") val comment: Int,
    @SerializedName("comment_all") val commentAll: Int,
    @SerializedName("consent") val consent: String,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("description") val description: String,
    @SerializedName("favorite") val favorite: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("is_end") val isEnd: Boolean,
    @SerializedName("isban") val isBan: Boolean,
    @SerializedName("isban_forever") val isBanForever: Boolean,
    @SerializedName("isban_in_chapter") val isBanInChapter: Boolean,
    @SerializedName("islock") val isLock: Boolean,
    @SerializedName("last_update") val lastUpdate: String,
    @SerializedName("published") val published: Boolean,
    @SerializedName("rating") val rating: Int,
    @SerializedName("rating_sum") val ratingSum: Int,
    @SerializedName("review_score") val reviewScore: Int,
    @SerializedName("submit_date") val submitDate: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("thumb_full") val thumbFull: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("username") val username: String,
    @SerializedName("view_all") val viewAll: Int,
    @SerializedName("view_day") val viewDay: Int,
    @SerializedName("view_month") val viewMonth: Int,
    @SerializedName("vote") val vote: Int,
    @SerializedName("vote_all") val voteAll: Int,
    @SerializedName("writer") val writer: String,
    @SerializedName("writer_role") val writerRole: String?
) : Parcelable {
    // Reads values in exactly the order writeToParcel wrote them, so adding, removing or
    // reordering a property means changing both methods together. Any nonzero int becomes true.
    // Each !! throws NullPointerException if a null string or list comes back. writerRole is the
    // only value read without !!, so it can come back as null.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes true as 1 and false as 0, and the constructor turns them back with != 0.
        parcel.writeInt(if (allowComment) 1 else 0)
        parcel.writeInt(categoryMain)
        parcel.writeString(categoryMainTitle)
        parcel.writeInt(categorySub)
        parcel.writeString(categorySubTitle)
        parcel.writeInt(chapter)
        parcel.writeInt(comment)
        parcel.writeInt(commentAll)
        parcel.writeString(consent)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(favorite)
        parcel.writeInt(id)
        parcel.writeInt(if (isEnd) 1 else 0)
        parcel.writeInt(if (isBan) 1 else 0)
        parcel.writeInt(if (isBanForever) 1 else 0)
        parcel.writeInt(if (isBanInChapter) 1 else 0)
        parcel.writeInt(if (isLock) 1 else 0)
        parcel.writeString(lastUpdate)
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeInt(rating)
        parcel.writeInt(ratingSum)
        parcel.writeInt(reviewScore)
        parcel.writeString(submitDate)
        // The constructor reads this with createStringArrayList, so tags comes back as an
        // ArrayList holding the same strings in the same order.
        parcel.writeStringList(tags)
        parcel.writeString(thumb)
        parcel.writeString(thumbFull)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(userId)
        parcel.writeString(username)
        parcel.writeInt(viewAll)
        parcel.writeInt(viewDay)
        parcel.writeInt(viewMonth)
        parcel.writeInt(vote)
        parcel.writeInt(voteAll)
        parcel.writeString(writer)
        // writeString accepts null, and readString returns null for it, so a missing writer role
        // survives the round trip.
        parcel.writeString(writerRole)
    }

    override fun describeContents(): Int {
        // Returns 0 because none of the written values is a file descriptor.
        return 0
    }

    // The Parcelable system finds this object by the name CREATOR, so renaming the companion
    // breaks unparceling.
    companion object CREATOR : Parcelable.Creator<StoryItemDao> {
        override fun createFromParcel(parcel: Parcel): StoryItemDao {
            return StoryItemDao(parcel)
        }

        /**
         * Returns an array of nulls with the requested size, which the caller then fills with
         * instances.
         */
        override fun newArray(size: Int): Array<StoryItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
