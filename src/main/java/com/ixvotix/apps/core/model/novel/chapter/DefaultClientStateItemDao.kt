/*
 * Holds two mutable flags, isReading and isVisited, both false by default, and parcels them as
 * ints.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultClientStateItemDao(
    @SerializedName("isReading") var isReading: Boolean = false,
    @SerializedName("isVisited") var isVisited: Boolean = false
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // isReading must be written before isVisited because the creator restores them by
            // position, and it turns any nonzero int into true.
            writeInt(if (isReading) 1 else 0)
            writeInt(if (isVisited) 1 else 0)
        }
    }

    class ClientStateItemParcelCreator : Parcelable.Creator<DefaultClientStateItemDao> {
        override fun createFromParcel(parcel: Parcel): DefaultClientStateItemDao {
            return parcel.run {
                DefaultClientStateItemDao(readInt() != 0, readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<DefaultClientStateItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DefaultClientStateItemDao> = ClientStateItemParcelCreator()
    }
}
