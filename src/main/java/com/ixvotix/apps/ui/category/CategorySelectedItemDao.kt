/*
 * Carries a category selection (main index, sub index and label text) through a Parcel, using
 * hand-written Parcelable code.
 */
package com.ixvotix.apps.ui.category

import android.os.Parcel
import android.os.Parcelable

data class CategorySelectedItemDao(
    var mainCategorySelected: Int = 0,
    var subCategorySelected: Int = -1,
    var categoryText: String = "\u0e19\u0e34\u0e22\u0e32\u0e22\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategorySelectedItemDao> =
            object : Parcelable.Creator<CategorySelectedItemDao> {
                // Reads the fields in the exact order that writeToParcel writes them, two ints and
                // then the string, so changing one side alone shifts every value. The string is
                // non-null on write, which lets the read assert it.
                override fun createFromParcel(parcel: Parcel): CategorySelectedItemDao =
                    CategorySelectedItemDao(
                        mainCategorySelected = parcel.readInt(),
                        subCategorySelected = parcel.readInt(),
                        categoryText = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<CategorySelectedItemDao?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Zero means no file descriptors are held.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mainCategorySelected)
        dest.writeInt(subCategorySelected)
        dest.writeString(categoryText)
    }
}
