/*
 * Holds whether an item is on sale, read from the JSON key selling and carried in a Parcel as a
 * single int.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 
 * Used for keep state about this Pack item.
 */
data class StateItemDao (
 
    @field:SerializedName("selling") val selling: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (selling) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateItemDao> = object : Parcelable.Creator<StateItemDao> {
            override fun createFromParcel(`in`: Parcel): StateItemDao {
                return StateItemDao( `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<StateItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
