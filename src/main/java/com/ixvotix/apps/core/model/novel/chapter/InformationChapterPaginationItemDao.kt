/*
 * Carries the state of one chapter page: the order, title, counts, the user's vote and bookmark
 * flags, the body text, and optional commerce data. It is parcelled field by field. Strings and
 * ints are written directly, and booleans as 1 or 0. ChapterPageInfo is always present, so it is
 * written inline with no flag. Each of the two optional nested objects is preceded by a presence
 * flag and then delegates to its own writeToParcel and CREATOR. The read order in createFromParcel
 * must mirror the write order exactly.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao

/**
 * isVoted and isBookmarked are the only mutable fields. A later writeToParcel captures whatever
 * values they hold at that moment.
 */
data class InformationChapterPaginationItemDao(
    val currentOrder: Int = 0,
    val chapterTitle: String = "",
    val totalVote: Int = 0,
    val totalComment: Int = 0,
    val chapterPageInfo: ChapterPageInfo = ChapterPageInfo(),
    var isVoted: Boolean = false,
    var isBookmarked: Boolean = false,
    val body: String = "",
    val chapterCommerceItemViewState: ChapterCommerceItemViewState? = null,
    val commerce: DefaultCommerceCollectionItemDao? = null,
    val accessible: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InformationChapterPaginationItemDao> {
        override fun createFromParcel(parcel: Parcel): InformationChapterPaginationItemDao {
            // Each !! on readString relies on chapterTitle and body being non-nullable, so the
            // writer always writes a real string in those slots.
            return InformationChapterPaginationItemDao(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                ChapterPageInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt().let {
                    // A nonzero flag means a nested object follows. Its creator then consumes
                    // exactly the bytes its writeToParcel produced.
                    if (it != 0) {
                        ChapterCommerceItemViewState.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                parcel.readInt().let {
                    if (it != 0) {
                        DefaultCommerceCollectionItemDao.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InformationChapterPaginationItemDao?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentOrder)
        parcel.writeString(chapterTitle)
        parcel.writeInt(totalVote)
        parcel.writeInt(totalComment)
        // The nested writer must run at this exact position, because the reader calls
        // ChapterPageInfo.CREATOR right after the two counts.
        chapterPageInfo.writeToParcel(parcel, flags)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isVoted) 1 else 0)
        parcel.writeInt(if (isBookmarked) 1 else 0)
        parcel.writeString(body)
        // Writes 0 alone for null, or 1 followed by the object, matching the flag check in
        // createFromParcel.
        chapterCommerceItemViewState.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        commerce.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // accessible is the final slot, read last by the creator.
        parcel.writeInt(if (accessible) 1 else 0)
    }

    override fun describeContents(): Int = 0


}
