package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Store information such as size, total character and total page.
 * 
 */
data class PaperItemDao (

 
    @field:c_2("size")
    val size: String,

 
    @field:c_2("total_character")
    val totalCharacter: Int,

 
    @field:c_2("total_page")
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
            override fun createFromParcel(`in`: Parcel): PaperItemDao {
                return PaperItemDao(`in`.readString()!!, `in`.readInt(), `in`.readInt())
            }
            override fun newArray(size: Int): Array<PaperItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
