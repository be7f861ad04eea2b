/*
 * Holds one novel card's id, type, title, sub-category title, alias writer name and thumbnail, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel writes the int
 * and then the five strings in declaration order, and the nested creator reads them back in
 * exactly that order, so any added or reordered field must change in both places together.
 */
package com.ixvotix.apps.ui.daldaLio.model

import android.os.Parcel
import android.os.Parcelable

data class NovelCardInfo(
        val novelId: Int = -1,
        val novelType: String = "",
        val novelTitle: String = "",
        val novelSubCategoryTitle: String = "",
        val novelAliasWriterName: String = "",
        val novelThumb: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(novelId)
        parcel.writeString(novelType)
        parcel.writeString(novelTitle)
        parcel.writeString(novelSubCategoryTitle)
        parcel.writeString(novelAliasWriterName)
        parcel.writeString(novelThumb)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelCardInfo> = NovelCardInfoCreator()
    }

    class NovelCardInfoCreator : Parcelable.Creator<NovelCardInfo> {
        override fun createFromParcel(parcel: Parcel): NovelCardInfo {
            // The non-null assertions hold because every string field is a non-null String, so
            // writeToParcel never writes a null that readString could return here.
            return NovelCardInfo(parcel.readInt(),
                                 parcel.readString()!!,
                                 parcel.readString()!!,
                                 parcel.readString()!!,
                                 parcel.readString()!!,
                                 parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NovelCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
