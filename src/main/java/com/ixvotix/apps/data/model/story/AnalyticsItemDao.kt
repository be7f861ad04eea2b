/*
 * Holds a name and an optional ParameterItemDao that Gson fills from JSON, and flattens them into
 * a Parcel. writeToParcel writes the name, then a 1 or 0 presence int, then the nested object only
 * when it is present, and CREATOR reads them back in the same order.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class AnalyticsItemDao(
    @SerializedName("name")
    val name: String,
    @SerializedName("parameters")
    val parameters: ParameterItemDao?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsItemDao> = object : Parcelable.Creator<AnalyticsItemDao> {
            override fun createFromParcel(parcel: Parcel) : AnalyticsItemDao {
                // parcelableCreator looks up the CREATOR of ParameterItemDao, so that class must
                // define one. A 0 flag skips the read and yields null, and readString()!! throws
                // if the name slot holds null.
                return AnalyticsItemDao(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcelableCreator<ParameterItemDao>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<AnalyticsItemDao?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (parameters != null) {
            dest.writeInt(1)
            parameters.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
