/*
 * Carries a paper's size label, character count and page count, filled from JSON by Gson and
 * passed through a Parcel as one string followed by two ints.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Store information such as size, total character and total page.
 * 
 */
data class PaperItemDao (

 
    @field:SerializedName("size")
    val size: String,

 
    @field:SerializedName("total_character")
    val totalCharacter: Int,

 
    @field:SerializedName("total_page")
    val totalPage: Int


) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(size)
        dest.writeInt(totalCharacter)
        dest.writeInt(totalPage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaperItemDao> = object : Parcelable.Creator<PaperItemDao> {
            // The two readInt calls run in argument order, so totalCharacter is read before
            // totalPage, exactly as they were written; a null size string makes readString()!!
            // throw.
            override fun createFromParcel(`in`: Parcel): PaperItemDao {
                return PaperItemDao(`in`.readString()!!, `in`.readInt(), `in`.readInt())
            }
            override fun newArray(size: Int): Array<PaperItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
