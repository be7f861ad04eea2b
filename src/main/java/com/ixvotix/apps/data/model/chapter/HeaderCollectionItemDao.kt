/*
 * Holds a chapter-list header, with its category, description, rating, thumbnail, title and
 * chapter count, keyed to JSON by SerializedName, and copies it through an Android Parcel.
 * createFromParcel reads the six fields in the order writeToParcel wrote them. totalChapter
 * travels as an optional presence flag followed by its value.
 */
package com.ixvotix.apps.data.model.chapter

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.RatingCollectionItemDao
import com.ixvotix.apps.core.model.novel.chapter.DefaultCategoryItemDao
import com.google.gson.annotations.SerializedName

data class HeaderCollectionItemDao(
    @SerializedName("category")
    val category: DefaultCategoryItemDao? = DefaultCategoryItemDao(),
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("rating")
    val rating: RatingCollectionItemDao? = RatingCollectionItemDao(),
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("totalChapter")
    val totalChapter: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(category, flags)
        parcel.writeString(description)
        parcel.writeParcelable(rating, flags)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        // Writes 0 when absent, otherwise a presence flag of 1 followed by the value
        parcel.writeInt(totalChapter?.let {
            // The let block runs while the outer call's argument is being evaluated, so the flag
            // is written before the value. With totalChapter 12, the Parcel gets 1 and then 12.
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): HeaderCollectionItemDao {
            // The last read returns null for a flag of 0, so a header written with a null
            // totalChapter comes back null rather than 0.
            return HeaderCollectionItemDao(
                parcel.readParcelable(HeaderCollectionItemDao::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(HeaderCollectionItemDao::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<HeaderCollectionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
