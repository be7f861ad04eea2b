/*
 * Holds an ebook filter's category, sort order, rating and sale type, and writes them to a Parcel
 * in a fixed order: a presence int, then the category's own fields, then three enum names. The
 * creator reads the same sequence, so adding or reordering a field means changing both methods
 * together.
 */
package com.ixvotix.apps.core.model.filter

import filteroption.OrderBy
import filteroption.RatingType
import filteroption.SaleType
import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.CategoryItemDao

data class FilterEbookChoiceItem(
    var categoryItem: CategoryItemDao? = CategoryItemDao(),
    var orderBy: OrderBy = OrderBy.DESCENDING,
    var ratingType: RatingType = RatingType.ALL,
    var saleType: SaleType = SaleType.ALL
) : Parcelable {

    class EbookChoiceItemCreator : Parcelable.Creator<FilterEbookChoiceItem> {
        override fun createFromParcel(parcel: Parcel): FilterEbookChoiceItem {
            return FilterEbookChoiceItem(
                if (parcel.readInt() == 0) null else CategoryItemDao.CREATOR.createFromParcel(
                    parcel
                ),
                OrderBy.valueOf(parcel.readString()!!),
                RatingType.valueOf(parcel.readString()!!),
                SaleType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FilterEbookChoiceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterEbookChoiceItem> = EbookChoiceItemCreator()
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
        parcel.writeString(orderBy.name)
        parcel.writeString(ratingType.name)
        parcel.writeString(saleType.name)
    }
}
