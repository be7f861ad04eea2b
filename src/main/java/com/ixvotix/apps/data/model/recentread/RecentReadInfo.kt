/*
 * Holds the story and chapter a reader last opened, plus the thumbnail URL and both titles. It can
 * be passed in an Android Parcel or built from a reader state object.
 */
package com.ixvotix.apps.data.model.recentread

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.libraries.StateObject.NovelLightReaderStateObject

data class RecentReadInfo(
    val storyId: Int, val chapterId: Int, val thumbUrl: String,
    val storyTitle: String, val chapterTitle: String
): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storyId)
        dest.writeInt(chapterId)
        dest.writeString(thumbUrl)
        dest.writeString(storyTitle)
        dest.writeString(chapterTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentReadInfo> {
            // The !! turns a null string read from the parcel into a NullPointerException instead
            // of a null field.
            override fun createFromParcel(source: Parcel) = RecentReadInfo(source.readInt(),
                source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<RecentReadInfo>(size)
        }

        /**
         * Copies the state's novelId into storyId; the other four values map by matching names.
         */
        fun createFrom(state: NovelLightReaderStateObject): RecentReadInfo {
            return with (state) {
                RecentReadInfo(novelId, chapterId, thumbUrl, storyTitle, chapterTitle)
            }
        }
    }
}
