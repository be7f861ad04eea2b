/*
 * Holds a main and a sub category, each as an int with two title strings, plus two optional group
 * titles, filled from JSON by Gson names and made Parcelable. writeToParcel emits main as an int
 * followed by its two strings, then sub the same way, then the two group titles. createFromParcel
 * must read in exactly that sequence, because a parcel stores values with no field names.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryItemDao(
    @SerializedName("main") val main: Int = 0,
    @SerializedName("mainTitle") val mainTitle: String = "",
    @SerializedName("mainTitleEn") val mainTitleEn: String = "",
    @SerializedName("sub") val sub: Int = 0,
    @SerializedName("subTitle") val subTitle: String = "",
    @SerializedName("subTitleEn") val subTitleEn: String = "",
    @SerializedName("groupTitle") val groupTitle: String? = "",
    @SerializedName("groupTitleEn") val groupTitleEn: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryItemDao> {
            // The four non-null titles use !!, so a parcel holding a null string at those
            // positions throws NullPointerException, while the group titles accept null as it was
            // written.
            override fun createFromParcel(parcel: Parcel): CategoryItemDao {
                return CategoryItemDao(
                    main = parcel.readInt(),
                    mainTitle = parcel.readString()!!,
                    mainTitleEn = parcel.readString()!!,
                    sub = parcel.readInt(),
                    subTitle = parcel.readString()!!,
                    subTitleEn = parcel.readString()!!,
                    groupTitle = parcel.readString(),
                    groupTitleEn = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<out CategoryItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(main)
        out.writeString(mainTitle)
        out.writeString(mainTitleEn)
        out.writeInt(sub)
        out.writeString(subTitle)
        out.writeString(subTitleEn)
        // writeString accepts null here, which pairs with the plain nullable readString calls for
        // the two group titles.
        out.writeString(groupTitle)
        out.writeString(groupTitleEn)
    }
}
