/*
 * Carries a main and sub category pair with their titles and an id, filled by Gson from keys of
 * the same names and flattened into a Parcel.
 */
package com.ixvotix.apps.core.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryItemDao(
    @SerializedName("main")
    val main : Int = 0,
    @SerializedName("mainTitle")
    val mainTitle : String = "",
    @SerializedName("sub")
    val sub : Int = -1,
    @SerializedName("subTitle")
    val subTitle : String = "",
    @SerializedName("id")
    val id : Int = 0

):Parcelable {
    /**
     * Reads int, string, int, string, int in the order writeToParcel writes them; the non-null
     * assertions hold because both titles are non-null Strings and so are never written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(main)
        parcel.writeString(mainTitle)
        parcel.writeInt(sub)
        parcel.writeString(subTitle)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryItemDao> {
        override fun createFromParcel(parcel: Parcel): CategoryItemDao {
            return CategoryItemDao(parcel)
        }

        override fun newArray(size: Int): Array<CategoryItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
