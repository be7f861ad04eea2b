/*
 * Parcelable value holding a chapter order number (default -1) and a dialog flag, so it can travel
 * in Bundles or Intents. writeToParcel writes the order and then the flag as an int, and CREATOR
 * reads them back in that same order. equals and hashCode both use the two fields.
 */
package com.ixvotix.apps.ui.visitingHistory.recentRead

import android.os.Parcel
import android.os.Parcelable

class DalleVanChapterOrderItemDao(
    val order: Int = -1,
    val isShowDialog: Boolean = false,
) : Parcelable {

    // region override functions
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(order)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true. The
        // two reads must stay in the same order as these writes.
        writeInt(if (isShowDialog) 1 else 0)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DalleVanChapterOrderItemDao) return false
        return if (order != o.order) false else isShowDialog == o.isShowDialog
    }

    override fun hashCode(): Int {
        var result = order
        // Example: order 5 with the flag set hashes to 31 * 5 + 1 = 156.
        result = 31 * result + if (isShowDialog) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DalleVanChapterOrderItemDao(order=$order, isShowDialog=$isShowDialog)"
    }
    // endregion

    // region companion object
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalleVanChapterOrderItemDao> =
            object : Parcelable.Creator<DalleVanChapterOrderItemDao> {
                override fun createFromParcel(source: Parcel): DalleVanChapterOrderItemDao = with(source) {
                    DalleVanChapterOrderItemDao(
                        order = readInt(),
                        isShowDialog = readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<DalleVanChapterOrderItemDao?> {
                    return arrayOfNulls(size)
                }
            }
    }
    // endregion
}
