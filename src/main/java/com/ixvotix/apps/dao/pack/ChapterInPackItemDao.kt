/*
 * Holds one chapter entry of a pack, read from JSON through the Gson field names and carried
 * between Android components in a Parcel. writeToParcel and CREATOR.createFromParcel handle the
 * seven fields in the same fixed order, so both sides must change together.
 */
package com.ixvotix.apps.dao.pack

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChapterInPackItemDao(
    @field:SerializedName("chapter") val chapter: Int,
    @field:SerializedName("ebook_chapter_type") val eBookChapterType: String,
    @field:SerializedName("isban") val isBan: Boolean,
    @field:SerializedName("isban_story") val isBanStory: Boolean,
    @field:SerializedName("isclose") val isClose: Boolean,
    @field:SerializedName("last_update") val lastUpdate: String,
    @field:SerializedName("title") val title: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(chapter)
            writeString(eBookChapterType)
            // Booleans go into the parcel as ints, 1 for true and 0 for false. The reader takes
            // any nonzero value as true.
            writeInt(if (isBan) 1 else 0)
            writeInt(if (isBanStory) 1 else 0)
            writeInt(if (isClose) 1 else 0)
            writeString(lastUpdate)
            writeString(title)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChapterInPackItemDao> {
            override fun createFromParcel(source: Parcel): ChapterInPackItemDao {
                // Arguments are read in exactly the write order. The two non-null strings are
                // asserted with !!, so a null in either slot throws here, while title may come
                // back null.
                return ChapterInPackItemDao(
                    source.readInt(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ChapterInPackItemDao?> {
                // Gives an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }
}
