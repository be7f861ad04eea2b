package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class RecommendTrendListDao(
    @c_2("createdAt")
    val createdAt: String,
    @c_2("endedAt")
    val endedAt: String,
    @c_2("id")
    val id: String,
    @c_2("startedAt")
    val startedAt: String,
    @c_2("title")
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these five strings back by position, so this write order must match
     * the constructor's argument order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createdAt)
        out.writeString(endedAt)
        out.writeString(id)
        out.writeString(startedAt)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<RecommendTrendListDao> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string throws
         * instead of building an object.
         */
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
