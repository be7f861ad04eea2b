/*
 * Holds two int and title pairs that Gson reads from JSON, and writes them to a Parcel as int,
 * string, int, string. CREATOR reads back in exactly that order, so a change on one side needs the
 * same change on the other.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryItemDao(
    @SerializedName("main")
    val main: Int,
    @SerializedName("mainTitle")
    val mainTitle: String,
    @SerializedName("sub")
    val sub: Int,
    @SerializedName("subTitle")
    val subTitle: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItemDao> = object : Parcelable.Creator<CategoryItemDao> {
            override fun createFromParcel(parcel: Parcel) : CategoryItemDao {
                // Both titles are non-null, so readString()!! throws NullPointerException if the
                // parcel holds a null string in either slot.
                return CategoryItemDao(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CategoryItemDao?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(main)
        dest.writeString(mainTitle)
        dest.writeInt(sub)
        dest.writeString(subTitle)
    }
}
