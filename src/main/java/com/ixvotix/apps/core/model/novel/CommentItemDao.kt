/*
 * Wraps two int counts from JSON and makes them Parcelable by writing overall and then primary as
 * ints, reading them back in that same order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentItemDao(
    @SerializedName("overall") val overall: Int,
    @SerializedName("primary") val primary: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentItemDao> {
            override fun createFromParcel(parcel: Parcel): CommentItemDao {
                return CommentItemDao(
                    overall = parcel.readInt(),
                    primary = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<out CommentItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Both values are plain ints, so swapping these writes without swapping the reads in
     * createFromParcel would silently exchange the two counts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(overall)
        out.writeInt(primary)
    }
}
