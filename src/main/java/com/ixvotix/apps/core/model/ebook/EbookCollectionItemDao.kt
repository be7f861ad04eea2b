/*
 * Models one ebook entry as Gson decodes it from JSON, with its category, owners, paper details,
 * price, rating, sample, product and analytics nested inside it. It also lets the whole tree be
 * written to an Android Parcel and rebuilt from one. writeToParcel emits the fields in constructor
 * order, and CREATOR.createFromParcel reads them back by position in that same order, so both must
 * change together. Nested objects are written inline through their own writeToParcel and read
 * through their own CREATOR, with no class name stored. Each nullable value is preceded by an Int
 * marker.
 */
package com.ixvotix.apps.core.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.ixvotix.apps.core.model.novel.OwnerItemDao
import com.ixvotix.apps.core.model.novel.RatingCollectionItemDao
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use so that keys missing from the JSON keep these defaults.
 */
data class EbookCollectionItemDao(
    @SerializedName("category")
    val category: CategoryItemDao = CategoryItemDao(),
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("deletedAt")
    val deletedAt: String? = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("novelId")
    val novelId: Int = 0,
    @SerializedName("novelTitle")
    val novelTitle: String = "",
    @SerializedName("owners")
    val owners: List<OwnerItemDao> = emptyList(),
    @SerializedName("paper")
    val paperItem: EbookPaperItemDao = EbookPaperItemDao(),
    @SerializedName("price")
    val price: EbookPriceItemDao = EbookPriceItemDao(),
    @SerializedName("publisherTag")
    val publisherTag: String = "",
    @SerializedName("rating")
    val rating: RatingCollectionItemDao? = RatingCollectionItemDao(),
    @SerializedName("releasedAt")
    val releasedAt: String = "",
    @SerializedName("securityVersion")
    val securityVersion: Int = 0,
    @SerializedName("state")
    val state: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("sample")
    val sampleUrl: EbookSampleItemDao = EbookSampleItemDao(),
    @SerializedName("product")
    val product: EbookProductCollectionItemDao = EbookProductCollectionItemDao(),
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("analytics")
    val analytics: AnalyticsItemDao? = null,
) : Parcelable {

    companion object CREATOR: Parcelable.Creator<EbookCollectionItemDao> {
        /**
         * Arguments are positional and match writeToParcel step by step. Non-null strings are
         * asserted with !!, while deletedAt is read as-is, so a written null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): EbookCollectionItemDao = EbookCollectionItemDao(
            CategoryItemDao.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt().let { count -> ArrayList<OwnerItemDao>(count).apply { repeat(count) { add(OwnerItemDao.CREATOR.createFromParcel(parcel)) } } },
            EbookPaperItemDao.CREATOR.createFromParcel(parcel),
            EbookPriceItemDao.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else RatingCollectionItemDao.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            EbookSampleItemDao.CREATOR.createFromParcel(parcel),
            EbookProductCollectionItemDao.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else AnalyticsItemDao.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<EbookCollectionItemDao?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(novelId)
        parcel.writeString(novelTitle)
        // Owners are written as a count followed by each owner inline. The reader uses that count
        // both to size its list and to know how many owners to read, so an empty list writes just
        // 0.
        parcel.writeInt(owners.size)
        for (owner in owners) {
            owner.writeToParcel(parcel, flags)
        }
        paperItem.writeToParcel(parcel, flags)
        price.writeToParcel(parcel, flags)
        parcel.writeString(publisherTag)
        if (rating == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
        parcel.writeString(releasedAt)
        parcel.writeInt(securityVersion)
        parcel.writeString(state)
        parcel.writeString(thumbnail)
        parcel.writeString(updatedAt)
        sampleUrl.writeToParcel(parcel, flags)
        product.writeToParcel(parcel, flags)
        // Nullable fields use a presence marker: order = 5 writes 1 then 5, while null writes only
        // 0. The reader reads the second Int only after a non-zero marker, and rating and
        // analytics follow the same pattern.
        if (order == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (analytics == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, flags)
        }
    }

}
