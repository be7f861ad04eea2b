/*
 * Holds one item's optional fields, which Gson maps from the JSON keys in the SerializedName
 * annotations, and passes them between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the CREATOR's createFromParcel reads them back in that same
 * order, so the two must change together. Nullable strings are written directly. Each nullable
 * number gets an int flag first: 0 for null, or 1 followed by the value.
 */
package com.ixvotix.apps.libraries.firebase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemScopeValueDao(
    @field:SerializedName("item_id") private val itemId: String? = null,
    @field:SerializedName("coupon") private val coupon: String? = null,
    @field:SerializedName("discount") private val discount: Double? = null,
    @field:SerializedName("item_category") private val itemCategory: String? = null,
    @field:SerializedName("item_category2") private val itemCategory2: String? = null,
    @field:SerializedName("item_category3") private val itemCategory3: String? = null,
    @field:SerializedName("item_variant") private val itemVariant: String? = null,
    @field:SerializedName("price") private val price: Double? = null,
    @field:SerializedName("quantity") private val quantity: Long? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
        out.writeString(coupon)
        // writeDouble cannot carry null, so a flag goes before the value. For example, a discount
        // of 2.5 writes 1 then 2.5, and null writes only 0; the reader calls readDouble only after
        // it sees a non-zero flag.
        if (discount == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(discount)
        }
        out.writeString(itemCategory)
        out.writeString(itemCategory2)
        out.writeString(itemCategory3)
        out.writeString(itemVariant)
        if (price == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(price)
        }
        // Quantity is written with writeLong, so after a flag of 1 the reader must use readLong,
        // not readDouble.
        if (quantity == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(quantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemScopeValueDao> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<ItemScopeValueDao> {
            // The arguments are read by position and must follow the constructor order and the
            // order in writeToParcel. A mismatch shifts every later read.
            override fun createFromParcel(parcel: Parcel) = ItemScopeValueDao(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0){ null}else{ parcel.readDouble()},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0){ null}else{ parcel.readDouble()},
                if (parcel.readInt() == 0){ null}else{ parcel.readLong()}
            )

            override fun newArray(size: Int) = arrayOfNulls<ItemScopeValueDao>(size)
        }
    }
}
