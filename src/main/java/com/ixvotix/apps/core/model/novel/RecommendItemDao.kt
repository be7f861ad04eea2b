/*
 * Pairs a title with a type string, both required because neither has a default, and parcels them
 * as two strings in title-then-type order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendItemDao(
    @SerializedName("title") val title: String, @SerializedName("type") val type: String
) : Parcelable {
    class RecommendItemCreator : Parcelable.Creator<RecommendItemDao> {
        override fun createFromParcel(parcel: Parcel) =
            RecommendItemDao(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RecommendItemDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendItemDao> = RecommendItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(type)
        }
    }
}
