/*
 * Describes one sticker, with optional numeric package and sticker ids and three text fields, and
 * parcels it by hand. Each nullable id is written as a 0/1 presence flag, followed by the value
 * only when present, and the three strings follow in a fixed order. StickerItemCreator reads the
 * same sequence back and relies on Kotlin evaluating constructor arguments left to right, so
 * reordering either side breaks the other.
 */
package com.ixvotix.apps.core.model.comment.sticker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StickerItemDao(
    @field:SerializedName("packageId")
    private val packageId: Int? = null,
    @field:SerializedName("id")
    val stickerId: Int? = null,
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("tag")
    val tag: String = "",
    @field:SerializedName("url")
    val imageUrl: String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerItemDao) return false

        if (packageId != other.packageId) return false
        if (stickerId != other.stickerId) return false
        if (name != other.name) return false
        if (tag != other.tag) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id adds 0. For example, packageId null and stickerId 5 give 0, then 31*0+5 = 5,
        // before the strings are mixed in.
        var result = packageId?.hashCode() ?: 0
        result = 31 * result + (stickerId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickerItemDao(packageId=$packageId, stickerId=$stickerId, name=$name, tag=$tag, imageUrl=$imageUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null id takes one int (0) and a present id takes two, so 7 is written as 1 and
            // then 7.
            if (packageId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(packageId)
            }

            if (stickerId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stickerId)
            }
            writeString(name)
            writeString(tag)
            writeString(imageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerItemDao> = StickerItemCreator()
    }

    class StickerItemCreator : Parcelable.Creator<StickerItemDao> {
        /**
         * Each readInt() == 0 check consumes the flag, and only a non-zero flag makes the next int
         * the value. The flag and value order must therefore mirror writeToParcel.
         */
        override fun createFromParcel(source: Parcel): StickerItemDao {
            return StickerItemDao(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StickerItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
