package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class SettingCollectionDao(
    @c_2("allowComment") val isAllowComment: Boolean = false,
    @c_2("allowCommentType") val allowCommentType: String = "",
    @c_2("showComment") val isShowComment: Boolean = true,
    @c_2("allowContentShow") val allowContentShow: AllowContentShowItemDao = AllowContentShowItemDao(),
    @c_2("allowCopyContent") val allowCopyContent: Boolean = false,
    @c_2("allowProof") val allowProof: Boolean = false,
    @c_2("hidden") val hidden: Boolean = false,
    @c_2("theme") val theme: Int = 0,
    @c_2("rating") val rating: RatingCollectionItemDao = RatingCollectionItemDao()
) : Parcelable {
    class SettingCollectionCreator : Parcelable.Creator<SettingCollectionDao> {
        /**
         * Fields are read in constructor order, exactly as writeToParcel writes them. Nested
         * objects are read in place by their CREATORs, so a new field must go at the same position
         * in both methods.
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
            // Booleans travel as 1 or 0. The reader treats any non-zero Int as true.
            writeInt(if (isAllowComment) 1 else 0)
            writeString(allowCommentType)
            writeInt(if (isShowComment) 1 else 0)
            // This is written inline without a type marker, so the reader calls the matching
            // CREATOR directly at this position.
            allowContentShow.writeToParcel(this, flags)
            writeInt(if (allowCopyContent) 1 else 0)
            writeInt(if (allowProof) 1 else 0)
            writeInt(if (hidden) 1 else 0)
            writeInt(theme)
            rating.writeToParcel(this, flags)
        }
    }
}
