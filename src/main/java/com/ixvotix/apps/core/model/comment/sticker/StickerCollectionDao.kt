/*
 * Holds a list of sticker items plus a total count and carries both across an Android Parcel.
 * writeToParcel writes the list size, then each item's own parcel form, then total.
 * StickerCollectionCreator reads them back in exactly that order, using StickerItemDao.CREATOR for
 * each element, so the writer and the reader must change together.
 */
package com.ixvotix.apps.core.model.comment.sticker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StickerCollectionDao(
    @field:SerializedName("list")
    val list: List<StickerItemDao>,
    @field:SerializedName("total")
    private val total: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerCollectionDao) return false

        if (list != other.list) return false
        if (total != other.total) return false

        return true
    }

    /**
     * With the standard List hash, an empty list hashes to 1, so total 3 gives 31*1+3 = 34.
     */
    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + total
        return result
    }

    override fun toString(): String {
        return "StickerCollectionDao(list=$list, total=$total)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        // Items are written inline with no class markers, so the reader needs the count first. An
        // empty list writes just 0 and then total.
        list.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerCollectionDao> = StickerCollectionCreator()
    }

    class StickerCollectionCreator : Parcelable.Creator<StickerCollectionDao> {
        override fun createFromParcel(source: Parcel): StickerCollectionDao {
            val size = source.readInt()
            return StickerCollectionDao(
                MutableList(size) { StickerItemDao.CREATOR.createFromParcel(source) },
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<StickerCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
