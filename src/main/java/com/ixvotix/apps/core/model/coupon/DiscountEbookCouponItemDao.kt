/*
 * Carries one ebook discount coupon as parsed by Gson, including its dates, code, usage counts,
 * conditions and a nested purchase amount, and flattens it into a Parcel. createFromParcel reads
 * back exactly the sequence that writeToParcel writes, so adding, removing or reordering a field
 * needs the same change in both places. The nested PurchaseAmountItemDao is written last by
 * calling its own writeToParcel, and its CREATOR reads it from the same parcel position.
 */
package com.ixvotix.apps.core.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// ebook coupon data object
data class DiscountEbookCouponItemDao(
    @SerializedName("discountId")
    val discountId: Int = 0,
    @SerializedName("createdAt")
    private val createdAt: String = "",
    @SerializedName("updatedAt")
    private val updatedAt: String = "",
    @SerializedName("deletedAt")
    private val deletedAt: String? = "",
    @SerializedName("startedAt")
    val startedAt: String = "",
    @SerializedName("endedAt")
    val endedAt: String = "",
    @SerializedName("couponName")
    val couponName: String = "",
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("percentage")
    val percentage: Int = 0,
    @SerializedName("state")
    private val state: String = "",
    @SerializedName("available")
    val available: Int = 0,
    @SerializedName("usage")
    private val usage: Int = 0,
    @SerializedName("novelId")
    private val novelId: Int = 0,
    @SerializedName("ebookIds")
    private val ebookIds: List<Int> = listOf(),
    @SerializedName("conditions")
    val conditions: List<String> = listOf(),
    @SerializedName("isPrivilegeAvailable")
    val isUsable: Boolean = false,
    @SerializedName("isConditionAvailable")
    val isInCondition: Boolean = false,

    @SerializedName("purchaseAmount")
    val purchaseAmount: PurchaseAmountItemDao = PurchaseAmountItemDao()
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscountEbookCouponItemDao> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(discountId)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(deletedAt)
        dest.writeString(startedAt)
        dest.writeString(endedAt)
        dest.writeString(couponName)
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(percentage)
        dest.writeString(state)
        dest.writeInt(available)
        dest.writeInt(usage)
        dest.writeInt(novelId)
        // The id list is written as a count followed by each id, so [7, 9] becomes 2, 7, 9; the
        // reader loops over that count.
        dest.writeInt(ebookIds.size)
        ebookIds.forEach {
            dest.writeInt(it)
        }
        // Uses the platform string-list format, which createStringArrayList reads back.
        dest.writeStringList(conditions)
        // Both flags become 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isUsable) 1 else 0)
        dest.writeInt(if (isInCondition) 1 else 0)
        // The nested amount is written inline into this same parcel, so the reader must consume it
        // at this same point, after the two flags.
        purchaseAmount.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<DiscountEbookCouponItemDao> {

        override fun createFromParcel(source: Parcel): DiscountEbookCouponItemDao {
            // Arguments are positional and follow the constructor's parameter order, which matches
            // the write order; every string except deletedAt is asserted non-null, so a null in
            // those slots throws.
            return DiscountEbookCouponItemDao(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                mutableListOf<Int>().apply {
                    // size is the count written just before the ids; a count of zero yields an
                    // empty list.
                    val size = source.readInt()
                    repeat(size) {
                        this.add(source.readInt())
                    }
                },
                source.createStringArrayList()!!,
                (source.readInt() != 0),
                (source.readInt() != 0),
                PurchaseAmountItemDao.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<DiscountEbookCouponItemDao?> {
            return arrayOfNulls(size)
        }

    }
}
