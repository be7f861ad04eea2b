/*
 * Carries one page of review items with its page info, as parsed by Gson, and passes it through a
 * Parcel. The page info goes through writeParcelable. The list is written as a count followed by
 * each item inline, and Creator reads them back in that order.
 */
package com.ixvotix.apps.data.model.review

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class ReviewListCollectionDao(
        @field:SerializedName("pageInfo") val pageInfo: PageInfoItemDao,
        @field:SerializedName("list") val list: List<ReviewItemDao>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pageInfo, flags)
        // The count comes first so createFromParcel knows how many items to read; an empty list
        // writes just 0 and reads back as an empty list.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReviewListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): ReviewListCollectionDao {
            // The class loader lets readParcelable resolve the class written by writeParcelable;
            // !! throws if a null was read.
            val pageInfo = parcel.readParcelable<PageInfoItemDao>(ReviewListCollectionDao::class.java.classLoader)!!
            val size = parcel.readInt()
            val list = ArrayList<ReviewItemDao>(size)
            // Items are written inline by writeToParcel, so they are read back through the CREATOR
            for (i in 0 until size) {
                list.add(ReviewItemDao.CREATOR.createFromParcel(parcel))
            }
            return ReviewListCollectionDao(pageInfo, list)
        }

        override fun newArray(size: Int): Array<ReviewListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewListCollectionDao> = Creator()
    }
}
