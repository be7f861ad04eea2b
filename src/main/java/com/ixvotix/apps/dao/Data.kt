/*
 * Gson model for a package list with a total, made Parcelable by hand. CREATOR builds instances
 * through the parcel constructor, which reads fields in the order writeToParcel writes them.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

        @SerializedName("total")
        val total: Int? = null,

        @SerializedName("packages")
        val packages: List<PackagesItem>? = null

): Parcelable {
        /**
         * Reads total as a boxed value so null survives, then rebuilds packages with PackagesItem
         * as the creator.
         */
        constructor(parcel: Parcel) : this(
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.createTypedArrayList(PackagesItem)) {
        }

        /**
         * writeValue keeps a null total, and writeTypedList also records a null list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(total)
                parcel.writeTypedList(packages)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                        return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                        return arrayOfNulls(size)
                }
        }
}
