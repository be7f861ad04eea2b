/*
 * Models a like-comment reply: a message plus acknowledged and liked flags, mapped from the JSON
 * keys in the annotations. Through a Parcel it travels as a string and two Ints, with each flag
 * encoded as 1 or 0. The creator reads the three values back in the same order.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LikeCommentResponseDao(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("acknowledged")
    val acknowledged: Boolean,
    @SerializedName("liked")
    val isLiked: Boolean
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeCommentResponseDao> = LikeCommentResponseDaoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is msg, acknowledged, isLiked. Swapping the two flag writes without changing
     * the creator would exchange their values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeInt(if (acknowledged) 1 else 0)
        parcel.writeInt(if (isLiked) 1 else 0)
    }

    class LikeCommentResponseDaoCreator : Parcelable.Creator<LikeCommentResponseDao> {
        override fun createFromParcel(parcel: Parcel): LikeCommentResponseDao {
            // msg is read with !!, so a null message in the parcel throws. Each flag is true for
            // any non-zero Int.
            return LikeCommentResponseDao(
                msg = parcel.readString()!!,
                acknowledged = parcel.readInt() != 0,
                isLiked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LikeCommentResponseDao?> {
            return arrayOfNulls(size)
        }
    }
}
