/*
 * Describes one bookmarked chapter of a novel, with its owner, title, thumbnail, read percentage
 * and update time, mapped from JSON by Gson and made Parcelable. writeToParcel writes the fields
 * in declaration order and embeds the owner inline. createFromParcel reads them in the same order,
 * so any field that is added, removed or reordered must be changed in both methods.
 */
package com.ixvotix.apps.data.model.bookmark

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookmarkListItemDao(
    @SerializedName("id")
    val id: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("novelId")
    val novelId: Int,
    @SerializedName("chapterId")
    val chapterId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("owner")
    val owner: OwnerNovelItemDao,
    @SerializedName("chapterTitle")
    var chapterTitle: String?,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("readPercentage")
    val readPercentage: Int,
    @SerializedName("updatedAt")
    val updatedAt: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeInt(order)
            writeInt(novelId)
            writeInt(chapterId)
            writeString(title)
            // The owner has no length or type marker, so createFromParcel must read its three
            // fields at exactly this point, right after title.
            owner.writeToParcel(parcel, flags)
            writeString(chapterTitle)
            writeString(thumbnail)
            writeInt(readPercentage)
            writeString(updatedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookmarkListItemDao> {
        override fun createFromParcel(parcel: Parcel): BookmarkListItemDao {
            val id = parcel.readString()
            val order = parcel.readInt()
            val novelId = parcel.readInt()
            val chapterId = parcel.readInt()
            val title = parcel.readString()
            val owner = OwnerNovelItemDao.CREATOR.createFromParcel(parcel)
            val chapterTitle = parcel.readString()
            val thumbnail = parcel.readString()
            val readPercentage = parcel.readInt()
            val updatedAt = parcel.readString()

            // Every String except chapterTitle is asserted non-null, so a null one in the parcel
            // throws a NullPointerException.
            return BookmarkListItemDao(id!!, order, novelId, chapterId, title!!, owner, chapterTitle, thumbnail!!, readPercentage, updatedAt!!)
        }

        override fun newArray(size: Int): Array<BookmarkListItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
