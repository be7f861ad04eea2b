/*
 * Holds one page of comments together with its paging info, with JSON keys mapped through Gson's
 * SerializedName, and lets the page travel in an Android Parcel. writeToParcel writes pageInfo
 * first, then the comment count, then each comment. CommentCollectionParcelCreator reads them back
 * in exactly that order, so a change to one side must be mirrored in the other.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class CommentCollectionDao(
    @SerializedName("pageInfo") val pageInfo: PageInfoItemDao,
    @SerializedName("list") val list: List<CommentListItemDao>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // pageInfo goes first because createFromParcel reads it first through
        // PageInfoItemDao.CREATOR.
        this.pageInfo.writeToParcel(out, flags)
        list.also {
            // The count comes before the items so the reader knows how many comments to read; an
            // empty list writes only a 0.
            out.writeInt(it.size)
            it.forEach { commentListItemDao ->
                commentListItemDao.writeToParcel(out, flags)
            }
        }
    }

    class CommentCollectionParcelCreator : Parcelable.Creator<CommentCollectionDao> {
        override fun createFromParcel(parcel: Parcel): CommentCollectionDao {
            val pageInfo = PageInfoItemDao.CREATOR.createFromParcel(parcel)
            val commentListSize = parcel.readInt()
            // The list is sized to the stored count, and a count of 0 gives an empty list, never
            // null.
            val commentList = ArrayList<CommentListItemDao>(commentListSize)
            repeat(commentListSize) {
                commentList.add(CommentListItemDao.CREATOR.createFromParcel(parcel))
            }

            return CommentCollectionDao(
                pageInfo,
                commentList
            )
        }

        override fun newArray(i: Int): Array<CommentCollectionDao?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentCollectionDao> = CommentCollectionParcelCreator()
    }
}
