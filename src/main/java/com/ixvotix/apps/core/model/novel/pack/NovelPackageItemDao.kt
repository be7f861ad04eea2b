/*
 * Holds one novel package listing, with Gson binding each property to its JSON key, and turns it
 * into an Android Parcel and back. writeToParcel appends the fields in a fixed order, and
 * createFromParcel reads them in that same order, so any change to one must be mirrored in the
 * other. The optional price and the category are nested by calling their own writeToParcel and
 * CREATOR inline, so their layouts become part of this one.
 */
package com.ixvotix.apps.core.model.novel.pack

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.google.gson.annotations.SerializedName

data class NovelPackageItemDao(
    @SerializedName("productId") val productId: Int = 0,
    @SerializedName("novelId") val novelId: Int = 0,
    @SerializedName("userId") val userId: Int = 0,
    @SerializedName("username") val username: String = "",
    @SerializedName("aliasname") val aliasname: String = "",
    @SerializedName("selling") val selling: Boolean = false,
    @SerializedName("accessibility") val accessibility: Boolean = false,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("chapterIds") val chapterIds: List<Int> = emptyList(),
    @SerializedName("price") val price: DefaultNovelPackagePriceItemDao? = null,
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("category") val category: CategoryItemDao = CategoryItemDao()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(novelId)
        parcel.writeInt(userId)
        parcel.writeString(username)
        parcel.writeString(aliasname)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (selling) 1 else 0)
        parcel.writeInt(if (accessibility) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
        // The list is length-prefixed: for chapterIds [4, 9] the parcel gets 2, 4, 9, and the
        // reader takes the first int as the count and then reads that many more.
        parcel.writeInt(chapterIds.size)
        chapterIds.forEach { parcel.writeInt(it) }
        // A flag marks whether the nullable price follows
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(thumbnail)
        // category is non-null, so it is written without a presence flag and is always read back.
        category.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NovelPackageItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelPackageItemDao {
            // Kotlin evaluates the arguments left to right and each one consumes the next value,
            // so their order must match writeToParcel; the chapter list is pre-sized to the
            // written count.
            return NovelPackageItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply { for (i in 0 until size) add(parcel.readInt()) }
                },
                if (parcel.readInt() == 0) null else DefaultNovelPackagePriceItemDao.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                CategoryItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NovelPackageItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
