/*
 * Groups a collection's settings: comment flags, content-show options, copy, proof and hidden
 * flags, a theme number and a rating block. Every field has a default, so the class can be built
 * with no arguments. writeToParcel and the creator walk the fields in one fixed order, with each
 * nested object written and read in place by its own writeToParcel and CREATOR.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingCollectionDao(
    @SerializedName("allowComment") val isAllowComment: Boolean = false,
    @SerializedName("allowCommentType") val allowCommentType: String = "",
    @SerializedName("showComment") val isShowComment: Boolean = true,
    @SerializedName("allowContentShow") val allowContentShow: AllowContentShowItemDao = AllowContentShowItemDao(),
    @SerializedName("allowCopyContent") val allowCopyContent: Boolean = false,
    @SerializedName("allowProof") val allowProof: Boolean = false,
    @SerializedName("hidden") val hidden: Boolean = false,
    @SerializedName("theme") val theme: Int = 0,
    @SerializedName("rating") val rating: RatingCollectionItemDao = RatingCollectionItemDao()
) : Parcelable {
    class SettingCollectionCreator : Parcelable.Creator<SettingCollectionDao> {
        /**
         * Booleans come back from 1/0 ints, so any non-zero value reads as true; the nested
         * AllowContentShowItemDao is decoded between the third and fifth fields, the same place
         * writeToParcel puts it.
         */
        override fun createFromParcel(parcel: Parcel) =
            SettingCollectionDao(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                AllowContentShowItemDao.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                RatingCollectionItemDao.CREATOR.createFromParcel(
                    parcel
                )
            )

        override fun newArray(size: Int): Array<SettingCollectionDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingCollectionDao> = SettingCollectionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (isAllowComment) 1 else 0)
            writeString(allowCommentType)
            writeInt(if (isShowComment) 1 else 0)
            allowContentShow.writeToParcel(this, flags)
            writeInt(if (allowCopyContent) 1 else 0)
            writeInt(if (allowProof) 1 else 0)
            writeInt(if (hidden) 1 else 0)
            writeInt(theme)
            // The rating block goes last and writes its reason count, each reason, then its type.
            rating.writeToParcel(this, flags)
        }
    }
}
