/*
 * Describes one chapter entry, with its number, ban and close flags, update text, selling data and
 * title, and writes it to and from a Parcel field by field. The reads in createFromParcel must
 * follow the same order as writeToParcel, since a Parcel holds no field names.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChapterListItemDao(
    @SerializedName("chapter") val chapter : Int,
    @SerializedName("isban") val isBan : Boolean,
    @SerializedName("isban_story") val isBanStory : Boolean,
    @SerializedName("isclose") val isClose : Boolean,
    @SerializedName("last_update") val lastUpdate : String,
    @SerializedName("selling") val sellingItemDao: SellingItemDao,
    @SerializedName("title") val title : String

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapter)
        parcel.writeInt(if(isBan){1}else{0})
        parcel.writeInt(if(isBanStory){1}else{0})
        parcel.writeInt(if(isClose){1}else{0})
        // Both strings are written from non-null properties. The !! reads on the other side throw
        // if a null comes back instead.
        parcel.writeString(lastUpdate)
        sellingItemDao.writeToParcel(parcel,flags)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ChapterListItemDao> {
        override fun newArray(size: Int): Array<ChapterListItemDao?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ChapterListItemDao {

            var chapter : Int = parcel.readInt()
            var isBan : Boolean = parcel.readInt() != 0
            var isBanStory : Boolean = parcel.readInt() != 0
            var isClose : Boolean = parcel.readInt() != 0
            var lastUpdate : String = parcel.readString()!!
            // The selling data sits between the two strings in the stream, so it must be read
            // before title.
            var sellingItemDao : SellingItemDao = SellingItemDao.CREATOR.createFromParcel(parcel)
            var title  : String = parcel.readString()!!

            return ChapterListItemDao(
                chapter,
                isBan,
                isBanStory,
                isClose,
                lastUpdate,
                sellingItemDao,
                title
            )
        }

    }
}
