/*
 * Describes the commerce state of one collection item: access and selling flags, optional
 * early-access, lock, pack and price details, product ids, and whether a purchase is queued.
 * Parcelling is hand-written. Every nullable field is preceded by a 0/1 presence flag, booleans
 * travel as ints, and nested objects write their own fields straight into the same parcel.
 * DefaultCommerceCollectionItemCreator reads the fields back in declaration order and picks each
 * nested type's creator, so the writer, the reader and the constructor parameter order must stay
 * aligned.
 */
package com.ixvotix.apps.core.model.commerce

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.ixvotix.apps.core.model.daldaLio.DefaultPriceItemDao
import com.google.gson.annotations.SerializedName

/**
 * An omitted nested argument gets a freshly built default object rather than null. A null
 * therefore appears only when a caller or the parcel reader passes one explicitly.
 */
class DefaultCommerceCollectionItemDao(
    @field:SerializedName("accessibility")
    val accessibility: Boolean? = true,
    @field:SerializedName("ea")
    val ea : DefaultEarlyAccessChapterItemDao? = DefaultEarlyAccessChapterItemDao(),
    @field:SerializedName("lock")
    val lock : DefaultLockChapterItemDao? = DefaultLockChapterItemDao(),
    @field:SerializedName("pack")
    val pack : DefaultPackChapterItemDao? = DefaultPackChapterItemDao(),
    @field:SerializedName("price")
    val price : DefaultPriceItemDao? = DefaultPriceItemDao(),
    @field:SerializedName("productId")
    val productId : Int? = 0,
    @field:SerializedName("productType")
    val productType : Int? = 0,
    @field:SerializedName("selling")
    val selling : Boolean? = true,
    @field:SerializedName("isPurchaseInQueue")
    val isPurchaseInQueue: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCommerceCollectionItemDao) return false

        if (accessibility != other.accessibility) return false
        if (ea != other.ea) return false
        if (lock != other.lock) return false
        if (pack != other.pack) return false
        if (price != other.price) return false
        if (productId != other.productId) return false
        if (productType != other.productType) return false
        if (selling != other.selling) return false
        if (isPurchaseInQueue != other.isPurchaseInQueue) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode() on a nullable field uses Kotlin's extension that returns 0 for null, so nulls
        // need no separate branch. The non-null isPurchaseInQueue is folded in as 1 or 0.
        var result = accessibility.hashCode()
        result = 31 * result + ea.hashCode()
        result = 31 * result + lock.hashCode()
        result = 31 * result + pack.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + selling.hashCode()
        result = 31 * result + (if (isPurchaseInQueue) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DefaultCommerceCollectionItemDao(accessibility=$accessibility, ea=$ea, lock=$lock, pack=$pack, price=$price, productId=$productId, productType=$productType, selling=$selling, isPurchaseInQueue=$isPurchaseInQueue)"
    }

    /**
     * As an example, with accessibility true, every other nullable field null and
     * isPurchaseInQueue false, the ints written are 1 and 1, then seven 0 flags, then a final 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (accessibility == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (accessibility) 1 else 0)
            }

            if (ea == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes its fields directly rather than through
                // writeParcelable, so no class marker is stored. The reader must call this exact
                // type's creator.
                ea.writeToParcel(dest, flags)
            }

            if (lock == null) {
                writeInt(0)
            } else {
                writeInt(1)
                lock.writeToParcel(dest, flags)
            }

            if (pack == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pack.writeToParcel(dest, flags)
            }

            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                price.writeToParcel(dest, flags)
            }

            if (productId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productId)
            }

            if (productType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productType)
            }

            if (selling == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (selling) 1 else 0)
            }
            // isPurchaseInQueue is non-nullable, so it is written without a presence flag and must
            // stay the last int read.
            writeInt(if (isPurchaseInQueue) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultCommerceCollectionItemDao> =
            DefaultCommerceCollectionItemCreator()
    }

    class DefaultCommerceCollectionItemCreator : Parcelable.Creator<DefaultCommerceCollectionItemDao> {
        override fun createFromParcel(source: Parcel): DefaultCommerceCollectionItemDao {
            return DefaultCommerceCollectionItemDao(
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else DefaultEarlyAccessChapterItemDao.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<DefaultLockChapterItemDao>().createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<DefaultPackChapterItemDao>().createFromParcel(source),
                if (source.readInt() == 0) null else DefaultPriceItemDao.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DefaultCommerceCollectionItemDao?> {
            return arrayOfNulls<DefaultCommerceCollectionItemDao?>(size)
        }
    }

}
