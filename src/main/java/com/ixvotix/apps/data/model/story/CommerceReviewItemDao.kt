/*
 * Holds five strings from JSON, three of them nullable, and copies them through a Parcel in
 * declaration order. CommerceItemDao embeds it by calling writeToParcel and CREATOR directly, so
 * this field order also shapes that class's parcel.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommerceReviewItemDao (
    @SerializedName("approvedAt")
    val approvedAt : String,
    @SerializedName("message")
    val message : String?,
    @SerializedName("rejectedAt")
    val rejectedAt : String?,
    @SerializedName("requestedAt")
    val requestedAt : String?,
    @SerializedName("state")
    val state : String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommerceReviewItemDao> = object : Parcelable.Creator<CommerceReviewItemDao> {
            override fun createFromParcel(parcel: Parcel) : CommerceReviewItemDao {
                // approvedAt and state use !!, so a null in either slot throws
                // NullPointerException. message, rejectedAt and requestedAt can come back null
                // because writeString accepts null.
                return CommerceReviewItemDao(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CommerceReviewItemDao?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(approvedAt)
        dest.writeString(message)
        dest.writeString(rejectedAt)
        dest.writeString(requestedAt)
        dest.writeString(state)
    }
}
