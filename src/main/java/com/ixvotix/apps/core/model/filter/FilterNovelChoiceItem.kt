/*
 * Holds a novel filter's category, length, completion status, sort order and rating, and parcels
 * them as a presence flag, then the category, then four enum names. createFromParcel consumes that
 * sequence in the same order. A default instance carries a fresh CategoryItemDao, with orderBy set
 * to DESCENDING and the other three enums set to ALL.
 */
package com.ixvotix.apps.core.model.filter

import app.novel3.NovelStatusFilter
import app.novel3.LengthFilter
import filteroption.OrderBy
import filteroption.RatingType
import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.CategoryItemDao

data class FilterNovelChoiceItem(
    var categoryItem: CategoryItemDao? = CategoryItemDao(),
    var novelType: LengthFilter = LengthFilter.ALL,
    var endType: NovelStatusFilter = NovelStatusFilter.ALL,
    var orderBy: OrderBy = OrderBy.DESCENDING,
    var ratingType: RatingType = RatingType.ALL
) : Parcelable {

    class NovelChoiceItemCreator : Parcelable.Creator<FilterNovelChoiceItem> {
        override fun createFromParcel(parcel: Parcel): FilterNovelChoiceItem {
            return FilterNovelChoiceItem(
                if (parcel.readInt() == 0) null else CategoryItemDao.CREATOR.createFromParcel(
                    parcel
                ),
                LengthFilter.valueOf(parcel.readString()!!),
                NovelStatusFilter.valueOf(parcel.readString()!!),
                OrderBy.valueOf(parcel.readString()!!),
                RatingType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FilterNovelChoiceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterNovelChoiceItem> = NovelChoiceItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the nullable category
        if (categoryItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categoryItem?.writeToParcel(parcel, flags)
        }
        // The four names follow the constructor's order (length, status, order, rating), which is
        // the order the creator reads them back.
        parcel.writeString(novelType.name)
        parcel.writeString(endType.name)
        parcel.writeString(orderBy.name)
        parcel.writeString(ratingType.name)
    }
}
