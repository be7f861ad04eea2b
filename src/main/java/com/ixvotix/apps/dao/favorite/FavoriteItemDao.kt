/*
 * Holds one favorite flag that Gson fills from the "isFavorite" key and that Android passes
 * between components as a Parcelable, stored as a single int and rebuilt through CREATOR.
 */
package com.ixvotix.apps.dao.favorite

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoriteItemDao(
    @SerializedName("isFavorite")
    var isFavorite: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FavoriteItemDao> {
        override fun createFromParcel(parcel: Parcel): FavoriteItemDao {
            return FavoriteItemDao(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FavoriteItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteItemDao> = Creator()
    }

}
