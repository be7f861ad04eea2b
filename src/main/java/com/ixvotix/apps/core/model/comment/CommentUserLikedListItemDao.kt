/*
 * Holds one liking user's id, username, alias name and thumbnail string. It parcels them as one
 * Int followed by three strings in a fixed order. The creator reads them back in that same order
 * and rejects nulls.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentUserLikedListItemDao(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("aliasname")
    val aliasname: String,
    @SerializedName("thumbnail")
    val thumbnail: String
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentUserLikedListItemDao> =
            CommentUserLikedListItemDaoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (userId, username, aliasname, thumbnail) must match the creator.
     * CommentUserLikedCollectionDao writes these fields back to back for each list item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(username)
        parcel.writeString(aliasname)
        parcel.writeString(thumbnail)
    }

    class CommentUserLikedListItemDaoCreator : Parcelable.Creator<CommentUserLikedListItemDao> {
        /**
         * All three strings use !!, so a null in any of those slots throws NullPointerException
         * instead of producing an item.
         */
        override fun createFromParcel(parcel: Parcel): CommentUserLikedListItemDao {
            return CommentUserLikedListItemDao(
                userId = parcel.readInt(),
                username = parcel.readString()!!,
                aliasname = parcel.readString()!!,
                thumbnail = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommentUserLikedListItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
