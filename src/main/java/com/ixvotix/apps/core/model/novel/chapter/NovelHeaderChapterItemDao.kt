/*
 * Holds the header data for a novel's chapter view, including writer, title, thumbnail, donation
 * and comment settings, favourite state and category, and parcels it field by field. Strings, ints
 * and 1/0 booleans are written directly. CommentFilter travels as its constant name and is rebuilt
 * with valueOf. The nested CategoryItemDao is written last by its own writer and read last by its
 * CREATOR, so the read and write sequences must stay in the same order.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable
import app.comment2.CommentFilter
import com.ixvotix.apps.core.model.novel.CategoryItemDao

data class NovelHeaderChapterItemDao(
    val type: String = "",
    val writerId: Int = 0,
    val writerName: String = "",
    val novelTitle: String = "",
    val thumbnail: String = "",
    val donationState: String = "",
    val isAllowComment: Boolean = false,
    val allowCommentType: CommentFilter = CommentFilter.ALL,
    var isFavorited: Boolean = false,
    private val writerUsername: String = "",
    private val isShowComment: Boolean = false,
    val categoryItemDao: CategoryItemDao = CategoryItemDao(),
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NovelHeaderChapterItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelHeaderChapterItemDao {
            // The arguments are positional and follow the write order. Every string slot uses !!
            // because every string property is non-nullable.
            return NovelHeaderChapterItemDao(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                CommentFilter.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                CategoryItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NovelHeaderChapterItemDao?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(writerId)
        parcel.writeString(writerName)
        parcel.writeString(novelTitle)
        parcel.writeString(thumbnail)
        parcel.writeString(donationState)
        parcel.writeInt(if (isAllowComment) 1 else 0)
        // valueOf throws IllegalArgumentException if the name read back is not a CommentFilter
        // constant.
        parcel.writeString(allowCommentType.name)
        parcel.writeInt(if (isFavorited) 1 else 0)
        // Private fields are parcelled too, so a round trip keeps writerUsername and
        // isShowComment.
        parcel.writeString(writerUsername)
        parcel.writeInt(if (isShowComment) 1 else 0)
        // Written inline with no flag, since categoryItemDao is never null.
        categoryItemDao.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
