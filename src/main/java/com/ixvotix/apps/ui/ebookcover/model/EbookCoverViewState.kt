/*
 * Keeps the screen state for an ebook cover in a data class whose fields can be saved into an
 * Android Parcel and rebuilt from it. writeToParcel and the private Parcel constructor must handle
 * the fields in exactly the same sequence, because a Parcel carries no field names and each read
 * takes the next value written. Nullable Booleans are stored as a presence flag followed by the
 * value, and lists are stored as a count followed by their items.
 */
package com.ixvotix.apps.ui.ebookcover.model

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.ebook.EbookPriceItemDao

data class EbookCoverViewState(
    var isAccessibility: Boolean? = null,
    val ebookInfo: EbookCollectionItemDao = EbookCollectionItemDao(),
    val ebookStatList: List<EbookCoverStatForm> = listOf(),
    val ebookListOfNovel: List<EbookCollectionItemDao> = listOf(),
    val isLatestUpdate: Boolean? = null,
    val ebookSimilarList: List<EbookCollectionItemDao> = listOf(),
    val loadingList: List<String> = listOf("1", "2", "3", "4"),
    val isLoading: Boolean = false,
    val selectedOrderType: Int = 0,
    val couponList: List<DiscountEbookCouponItemDao> = listOf(),
    val selectDiscountCouponState: Pair<Boolean, DiscountEbookCouponItemDao?>? = null,
    var ebookPrice: EbookPriceItemDao? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        parcel.readParcelable(EbookCoverViewState::class.java.classLoader)!!,
        arrayListOf<EbookCoverStatForm>().apply {
            repeat(parcel.readInt()) {
                add(EbookCoverStatForm.createFromParcel(parcel))
            }
        },
        arrayListOf<EbookCollectionItemDao>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EbookCoverViewState::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        arrayListOf<EbookCollectionItemDao>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EbookCoverViewState::class.java.classLoader)!!)
            }
        },
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        arrayListOf<DiscountEbookCouponItemDao>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EbookCoverViewState::class.java.classLoader)!!)
            }
        },
        @Suppress("UNCHECKED_CAST")
        (parcel.readSerializable() as Pair<Boolean, DiscountEbookCouponItemDao?>?),
        parcel.readParcelable(EbookCoverViewState::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isAccessibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isAccessibility is a var, so it cannot be smart-cast after the null check and needs
            // the explicit non-null assertion; isLatestUpdate below is a val and needs none.
            parcel.writeInt(if (isAccessibility!!) 1 else 0)
        }
        parcel.writeParcelable(ebookInfo, flags)
        parcel.writeInt(ebookStatList.size)
        ebookStatList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(ebookListOfNovel.size)
        ebookListOfNovel.forEach {
            parcel.writeParcelable(it, flags)
        }
        if (isLatestUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLatestUpdate) 1 else 0)
        }
        parcel.writeInt(ebookSimilarList.size)
        ebookSimilarList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeStringList(loadingList)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(selectedOrderType)
        parcel.writeInt(couponList.size)
        couponList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeSerializable(selectDiscountCouponState)
        parcel.writeParcelable(ebookPrice, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookCoverViewState> {
        override fun createFromParcel(parcel: Parcel): EbookCoverViewState {
            return EbookCoverViewState(parcel)
        }

        override fun newArray(size: Int): Array<EbookCoverViewState?> {
            return arrayOfNulls(size)
        }
    }
}
