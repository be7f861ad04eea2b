/*
 * Maps five Gson string keys onto one trend entry and copies them to a Parcel as five strings in
 * declaration order. createFromParcel reads them back by position, so reordering the fields means
 * changing both sides together.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendTrendListDao(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("endedAt")
    val endedAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("startedAt")
    val startedAt: String,
    @SerializedName("title")
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createdAt)
        out.writeString(endedAt)
        out.writeString(id)
        out.writeString(startedAt)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<RecommendTrendListDao> {
        override fun createFromParcel(parcel: Parcel): RecommendTrendListDao {
            return RecommendTrendListDao(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RecommendTrendListDao?> {
            return arrayOfNulls(size)
        }
    }
}
