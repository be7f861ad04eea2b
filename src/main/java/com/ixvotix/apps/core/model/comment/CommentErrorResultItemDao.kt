/*
 * Holds one error entry, a numeric code and an optional message, from a comment post result, and
 * writes it to a Parcel as the code followed by the message; the creator reads back in that same
 * order.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentErrorResultItemDao(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.code)
        // writeString accepts null, and readString returns it as null, so a missing message stays
        // null after the round trip.
        out.writeString(this.message)
    }

    class CommentErrorParcelCreator : Parcelable.Creator<CommentErrorResultItemDao> {
        override fun createFromParcel(parcel: Parcel): CommentErrorResultItemDao {
            return CommentErrorResultItemDao(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<CommentErrorResultItemDao?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<CommentErrorResultItemDao> = CommentErrorParcelCreator()
    }
}
