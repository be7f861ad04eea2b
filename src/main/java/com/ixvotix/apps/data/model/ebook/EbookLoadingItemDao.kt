/*
 * Bundles the details needed to load one ebook (identifiers, titles, owner names, category,
 * thumbnail, type, format, download path, optional key and iv, and flags) so it can be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR rebuilds an instance
 * through that constructor. Enums travel as their names and booleans as ints.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import app.ebook.EbookExtension
import app.ebook.EbookType

data class EbookLoadingItemDao(
    var storyId: Int = 0,
    var ebookId: Int = 0,
    var ebookTitle: String = "",
    var username: String = "",
    var aliasname: String = "",
    var publisherTag: String = "",
    var categoryItemDao: CategoryItemDao = CategoryItemDao(),
    var thumbUrl: String = "",
    var ebookType: EbookType = EbookType.SAMPLE,
    var ebookExtension: EbookExtension = EbookExtension.PDF,
    var downloadPath: String = "",
    var key: String? = "",
    var iv: String? = "",
    var accessibility: Boolean = false,
    var isUpdate: Boolean = false,
    var novelTitle: String = "",
) : Parcelable {
    /**
     * Each read must match writeToParcel slot for slot, because moving or adding one read shifts
     * every later value. The `!!` reads throw NullPointerException if a null string was written
     * there, and only key and iv may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<CategoryItemDao>(EbookLoadingItemDao::class.java.classLoader)!!,
        parcel.readString()!!,
        EbookType.valueOf(parcel.readString()!!),
        EbookExtension.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storyId)
        parcel.writeInt(ebookId)
        parcel.writeString(ebookTitle)
        parcel.writeString(username)
        parcel.writeString(aliasname)
        parcel.writeString(publisherTag)
        parcel.writeParcelable(categoryItemDao, flags)
        parcel.writeString(thumbUrl)
        parcel.writeString(ebookType.name)
        parcel.writeString(ebookExtension.name)
        parcel.writeString(downloadPath)
        parcel.writeString(key)
        parcel.writeString(iv)
        // true is written as 1 and false as 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (accessibility) 1 else 0)
        parcel.writeInt(if (isUpdate) 1 else 0)
        parcel.writeString(novelTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, which is why the companion
     * object has that name.
     */
    companion object CREATOR : Parcelable.Creator<EbookLoadingItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookLoadingItemDao {
            return EbookLoadingItemDao(parcel)
        }

        override fun newArray(size: Int): Array<EbookLoadingItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
