/*
 * Holds the sort order picked for a collection filter and sends it through a Parcel as a single
 * string, the enum constant's name.
 */
package com.ixvotix.apps.core.model.filter

import filteroption.OrderBy
import android.os.Parcel
import android.os.Parcelable

data class FilterCollectionChoiceItem(
    var orderBy: OrderBy = OrderBy.DESCENDING
) : Parcelable {

    class CollectionChoiceItemCreator : Parcelable.Creator<FilterCollectionChoiceItem> {
        override fun createFromParcel(parcel: Parcel): FilterCollectionChoiceItem {
            // Reads back the one string that writeToParcel wrote; valueOf throws
            // IllegalArgumentException if the name matches no OrderBy constant.
            return FilterCollectionChoiceItem(OrderBy.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<FilterCollectionChoiceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCollectionChoiceItem> =
            CollectionChoiceItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderBy.name)
    }
}
