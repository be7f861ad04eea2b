/*
 * Pairs a PageInfoItemDao with a list of Parcelable items, decoded by Gson from "pageInfo" and
 * "list". The parcel holds pageInfo, then the list size, then each element through
 * writeParcelable, which stores the class name so mixed types can be rebuilt. createFromParcel
 * reads back the same sequence, using this class's class loader to resolve those names.
 */
package com.ixvotix.apps.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PageInfoCollectionItemDao<T : Parcelable?>(
    @field:SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,
    @field:SerializedName("list")
    val list: List<T>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(pageInfo, flags)
        writeInt(list.size)
        list.forEach {
            writeParcelable(it, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PageInfoCollectionItemDao<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PageInfoCollectionItemDao<*> = with(parcel) {
            // The !! throws if a null pageInfo was written.
            val pageInfo = readParcelable<PageInfoItemDao>(PageInfoCollectionItemDao::class.java.classLoader)!!
            val listSize = readInt()
            val list = ArrayList<Parcelable?>(listSize)
            for (i in 0 until listSize) {
                list.add(readParcelable<Parcelable>(PageInfoCollectionItemDao::class.java.classLoader))
            }
            // The parcel does not record T, so the result is star-projected and the unchecked cast
            // only changes the static type. Callers must cast the items to the expected type
            // themselves.
            PageInfoCollectionItemDao(pageInfo, list as List<Parcelable>)
        }

        override fun newArray(size: Int) = arrayOfNulls<PageInfoCollectionItemDao<*>>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageInfoCollectionItemDao<*>> = Creator()
    }
}
