/*
 * Carries four integer counts and flattens them into an Android Parcel so they can be passed
 * between components; the Parcel constructor reads the ints back in exactly the order
 * writeToParcel writes them.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

data class EngagementsItemDao(
    val comment: Int,
    val comment_main: Int,
    val view: Int,
    val vote: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Order must match the Parcel constructor (comment, comment_main, view, vote), or swapping two
     * lines would silently swap their values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(comment)
        parcel.writeInt(comment_main)
        parcel.writeInt(view)
        parcel.writeInt(vote)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EngagementsItemDao> {
        override fun createFromParcel(parcel: Parcel): EngagementsItemDao {
            return EngagementsItemDao(parcel)
        }

        override fun newArray(size: Int): Array<EngagementsItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
