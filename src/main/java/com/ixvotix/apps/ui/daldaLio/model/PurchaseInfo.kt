/*
 * Carries a novel id plus three optional pairs, each a flag with an optional string, for the pack,
 * ea and lock products, and makes them Parcelable. Each Pair goes through writeSerializable, which
 * works because Kotlin's Pair is Serializable. The creator reads the values back in the same order
 * they were written.
 */
package com.ixvotix.apps.ui.daldaLio.model

import android.os.Parcel
import android.os.Parcelable

class PurchaseInfo(
        val novelId: Int,
        val packProductList: Pair<Boolean, String?>?,
        val eaProductList: Pair<Boolean, String?>?,
        val lockProductList: Pair<Boolean, String?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(novelId)
        parcel.writeSerializable(packProductList)
        parcel.writeSerializable(eaProductList)
        parcel.writeSerializable(lockProductList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfo> = PurchaseInfoCreator()
    }

    class PurchaseInfoCreator : Parcelable.Creator<PurchaseInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PurchaseInfo {
            // The casts are unchecked because generic types are erased at runtime, and a pair
            // written as null reads back as null.
            return PurchaseInfo(parcel.readInt(),
                                parcel.readSerializable() as Pair<Boolean, String?>?,
                                parcel.readSerializable() as Pair<Boolean, String?>?,
                                parcel.readSerializable() as Pair<Boolean, String?>?)
        }

        override fun newArray(size: Int): Array<PurchaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
