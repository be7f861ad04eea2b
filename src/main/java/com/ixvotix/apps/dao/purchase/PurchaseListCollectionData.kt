/*
 * Carries a novel id and four lists of product ids through a Parcel. writeToParcel writes the id,
 * then each list as its count followed by its elements, in the order all, pack, ea, lock. CREATOR
 * reads them back in that same order, so both sides must change together.
 */
package com.ixvotix.apps.dao.purchase

import android.os.Parcel
import android.os.Parcelable

class PurchaseListCollectionData(
    val novelId: Int,
    val allProductList: ArrayList<Int>,
    val packProductList: ArrayList<Int>,
    val eaProductList: ArrayList<Int>,
    val lockProductList: ArrayList<Int>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(novelId)
        // The count prefix tells the reader how many ints follow; an empty list writes only 0.
        dest.writeInt(allProductList.count())
        allProductList.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(packProductList.count())
        packProductList.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(eaProductList.count())
        eaProductList.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(lockProductList.count())
        lockProductList.forEach {
            dest.writeInt(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseListCollectionData> = object : Parcelable.Creator<PurchaseListCollectionData> {
            // Arguments evaluate left to right, so each size read is followed by exactly that many
            // element reads; for example, the ints 2, 5, 9 become the list [5, 9].
            override fun createFromParcel(source: Parcel): PurchaseListCollectionData = PurchaseListCollectionData(
                source.readInt(),
                source.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(source.readInt()) } } },
                source.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(source.readInt()) } } },
                source.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(source.readInt()) } } },
                source.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(source.readInt()) } } }
            )
            override fun newArray(size: Int): Array<PurchaseListCollectionData?> = arrayOfNulls(size)
        }
    }
}
