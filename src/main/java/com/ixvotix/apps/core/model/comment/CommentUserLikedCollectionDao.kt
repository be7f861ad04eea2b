/*
 * Pairs one page-info object with a list of users who liked a comment. For the Parcel, the page
 * info is written inline, then the list length, then each item's fields in sequence. The creator
 * reads the page info, reads the count, and then builds exactly that many items using the item
 * type's creator.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class CommentUserLikedCollectionDao(
    @SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,
    @SerializedName("list")
    val list: List<CommentUserLikedListItemDao>
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentUserLikedCollectionDao> =
            CommentUserLikedCollectionDaoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: page info fields, item count, then each item back to back. An empty list writes just
     * a 0 count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageInfo.writeToParcel(parcel, flags)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class CommentUserLikedCollectionDaoCreator : Parcelable.Creator<CommentUserLikedCollectionDao> {
        override fun createFromParcel(parcel: Parcel): CommentUserLikedCollectionDao {
            return CommentUserLikedCollectionDao(
                pageInfo = PageInfoItemDao.CREATOR.createFromParcel(parcel),
                list = (0 until parcel.readInt()).map {
                    CommentUserLikedListItemDao.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CommentUserLikedCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
