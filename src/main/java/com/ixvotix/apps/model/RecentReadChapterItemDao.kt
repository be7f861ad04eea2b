/*
 * Carries one recently read chapter, as novel and chapter ids, a thumbnail and two titles. Gson
 * maps it from JSON, and it is passed as a Parcelable. writeToParcel and createFromParcel handle
 * the five fields in the same fixed order.
 */
package com.ixvotix.apps.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentReadChapterItemDao(
    @field:SerializedName("novelId") val novelId : Int = -1,
    @field:SerializedName("chapterId") val chapterId : Int = -1,
    @field:SerializedName("thumbnail") val thumbnail : String = "",
    @field:SerializedName("novelTitle") val novelTitle : String = "",
    @field:SerializedName("chapterTitle") val chapterTitle : String = "") : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(novelId)
        out.writeInt(chapterId)
        out.writeString(thumbnail)
        out.writeString(novelTitle)
        out.writeString(chapterTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentReadChapterItemDao> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<RecentReadChapterItemDao> {
            // The string fields are non-null, so writeToParcel never writes null and the !! reads
            // succeed. A parcel from another writer that holds a null string would throw
            // NullPointerException here.
            override fun createFromParcel(parcel: Parcel) = RecentReadChapterItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<RecentReadChapterItemDao>(size)
        }
    }
}
