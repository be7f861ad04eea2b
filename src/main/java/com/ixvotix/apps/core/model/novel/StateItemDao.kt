/*
 * Holds the state flags of a novel, a chapter or a chapter body, read by Gson from the JSON keys
 * and passed between Android components as a Parcelable. writeToParcel and createFromParcel walk
 * the fields in one fixed order: the four flags that default to false travel as ints, and the five
 * nullable flags travel through writeValue and readValue, so a flag the server left out stays null
 * instead of turning false.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * State block of a novel, of a chapter and of a chapter body. Each carries only some of the flags;
 * a flag the server leaves out keeps its default.
 */
data class StateItemDao(
    @SerializedName("banned")
    val banned: Boolean = false,
    @SerializedName("hidden")
    val hidden: Boolean = false,
    @SerializedName("end")
    val end: Boolean = false,
    @SerializedName("published")
    val published: Boolean = false,
    @SerializedName("accessible")
    val accessible: Boolean? = null,
    @SerializedName("isBoughtEAChapterForever")
    val isBoughtEAChapterForever: Boolean? = null,
    @SerializedName("isVoted")
    val isVoted: Boolean? = null,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean? = null,
    @SerializedName("isFavorited")
    val isFavorited: Boolean? = null
) : Parcelable {

    /**
     * The write order is the contract with createFromParcel; a field added or moved on only one
     * side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (banned) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeInt(if (end) 1 else 0)
        parcel.writeInt(if (published) 1 else 0)
        // writeValue tags each value with its type, so null survives the trip and reads back as
        // null rather than false.
        parcel.writeValue(accessible)
        parcel.writeValue(isBoughtEAChapterForever)
        parcel.writeValue(isVoted)
        parcel.writeValue(isBookmarked)
        parcel.writeValue(isFavorited)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StateItemDao> {
        /**
         * Reads in exactly the write order; any int other than 0 becomes true, so 1 gives true and
         * 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): StateItemDao = StateItemDao(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<StateItemDao?> = arrayOfNulls(size)
    }
}
