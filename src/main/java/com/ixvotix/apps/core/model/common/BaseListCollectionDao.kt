/*
 * Holds one list entry that may carry a novel, an ebook and a section, each optional and parsed by
 * Gson from the "novel", "ebook" and "section" keys, and carries it between Android components as
 * a Parcelable. The Parcel constructor reads by position, so it must take the fields in the same
 * order writeToParcel writes them, and CREATOR sends every read through that constructor.
 */
package com.ixvotix.apps.core.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.google.gson.annotations.SerializedName

data class BaseListCollectionDao(
    @SerializedName("novel")
    val novel : NovelCollectionDao? = null,
    @SerializedName("ebook")
    val ebook : EbookCollectionItemDao? = null,
    @SerializedName("section")
    val section : SectionItemDao? = null
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NovelCollectionDao.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EbookCollectionItemDao.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<SectionItemDao>().createFromParcel(parcel) else null
    )

    /**
     * Writes novel, ebook and section in that order, each as a flag int followed by the child's
     * own parcel data when the flag is 1; for example, a novel with null ebook and section gives
     * 1, the novel data, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (novel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            novel.writeToParcel(parcel, flags)
        }
        if (ebook == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ebook.writeToParcel(parcel, flags)
        }
        if (section == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            section.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): BaseListCollectionDao {
            return BaseListCollectionDao(parcel)
        }

        override fun newArray(size: Int): Array<BaseListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
