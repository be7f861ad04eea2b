/*
 * Holds an ebook's paper size label and its chapter, word, page and character totals, decoded by
 * Gson from the "paper" JSON object. It is Parcelable so a parent item can write it inline. The
 * CREATOR reads one String and four Ints in exactly the order writeToParcel writes them.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookPaperItemDao(
    @SerializedName("size")
    val size: String = "",
    @SerializedName("totalChapter")
    val totalChapter: Int = 0,
    @SerializedName("totalWord")
    val totalWord: Int = 0,
    @SerializedName("totalPage")
    val totalPage: Int = 0,
    @SerializedName("totalCharacter")
    val totalCharacter: Int = 0
) : Parcelable {

    companion object CREATOR: Parcelable.Creator<EbookPaperItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookPaperItemDao = EbookPaperItemDao(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<EbookPaperItemDao?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel: size first, then chapters, words, pages and
     * characters.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeInt(totalChapter)
        parcel.writeInt(totalWord)
        parcel.writeInt(totalPage)
        parcel.writeInt(totalCharacter)
    }

}
