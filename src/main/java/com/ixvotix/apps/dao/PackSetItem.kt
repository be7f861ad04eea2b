/*
 * Carries one pack record decoded from JSON by Gson, each property bound to a snake_case key, and
 * lets it pass between Android components as a Parcelable. writeToParcel flattens the fields in
 * declaration order. The nested Creator rebuilds an instance by reading them back in exactly that
 * order, so the two methods form one wire format and must be changed together. The companion's
 * CREATOR field is where the framework finds that Creator.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.dao.discount.CampaignItemDao
import com.google.gson.annotations.SerializedName

/**
 * Every list and String property except staffMessage is non-null, and the Creator enforces this
 * with !! while reading.
 */
data class PackSetItem(
    @SerializedName("allow_download") val allowDownload: Boolean,
    @SerializedName("campaigns") val campaignItemDao: List<CampaignItemDao>,
    @SerializedName("chapter_free") val chapterFreeList: List<Int>,
    @SerializedName("chapter_list") val chapterList: List<Int>,
    @SerializedName("chapter_total") val chapterTotal: Int,
    @SerializedName("character_total") val characterTotal: Int,
    @SerializedName("datetime_create") val datetimeCreate: String,
    @SerializedName("datetime_update") val datetimeUpdate: String,
    @SerializedName("draft") val draft: Boolean,
    @SerializedName("is_ebook") val isEbook: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("pack_delete") val packDelete: Boolean,
    @SerializedName("pack_id") val packId: Int,
    @SerializedName("page_a4") val pageA4: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("price_discount") val priceDiscount: Int,
    @SerializedName("price_original") val priceOriginal: Int,
    @SerializedName("price_suggest") val priceSuggest: Int,
    @SerializedName("sell_count") val sellCount: Int,
    @SerializedName("selling") val selling: Boolean,
    @SerializedName("staff_message") val staffMessage: String?, // null ได้
    @SerializedName("state") val stateList: List<String>,
    @SerializedName("stop_selling") val stopSelling: Int,
    @SerializedName("story_id") val storyId: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("writer") val writer: String
) : Parcelable {
    // A Parcel carries no field names, so adding, removing or reordering a read here shifts every
    // later value onto the wrong property.
    class Creator : Parcelable.Creator<PackSetItem> {
        override fun createFromParcel(parcel: Parcel): PackSetItem {
            // Booleans travel as ints: any nonzero value reads as true, matching the 1 or 0
            // written out.
            val allowDownload = parcel.readInt() != 0
            // Each list is preceded by its element count. For chapterFreeList [3, 5] the parcel
            // holds 2, 3, 5, so the count sizes the list and the next two ints fill it. A count of
            // zero gives an empty list.
            val campaignsSize = parcel.readInt()
            // CampaignItemDao's CREATOR must consume exactly what its writeToParcel produced, or
            // every read after this list goes out of step.
            val campaignsList = MutableList(campaignsSize) { CampaignItemDao.CREATOR.createFromParcel(parcel) }
            val chapterFreeSize = parcel.readInt()
            val chapterFreeList = MutableList(chapterFreeSize) { parcel.readInt() }
            val chapterListSize = parcel.readInt()
            val chapterList = MutableList(chapterListSize) { parcel.readInt() }
            val chapterTotal = parcel.readInt()
            val characterTotal = parcel.readInt()
            // The !! turns a null string into a NullPointerException instead of building an object
            // with a null in a non-null field.
            val datetimeCreate = parcel.readString()!!
            val datetimeUpdate = parcel.readString()!!
            val draft = parcel.readInt() != 0
            val isEbook = parcel.readInt() != 0
            val name = parcel.readString()!!
            val packDelete = parcel.readInt() != 0
            val packId = parcel.readInt()
            val pageA4 = parcel.readInt()
            val price = parcel.readInt()
            val priceDiscount = parcel.readInt()
            val priceOriginal = parcel.readInt()
            val priceSuggest = parcel.readInt()
            val sellCount = parcel.readInt()
            val selling = parcel.readInt() != 0
            val staffMessage = parcel.readString() // อาจเป็น null
            // createStringArrayList pairs with writeStringList, which writes its own count, so no
            // separate size precedes this list.
            val stateList = parcel.createStringArrayList()!!
            val stopSelling = parcel.readInt()
            val storyId = parcel.readInt()
            val userId = parcel.readInt()
            val writer = parcel.readString()!!
            return PackSetItem(
                allowDownload = allowDownload,
                campaignItemDao = campaignsList,
                chapterFreeList = chapterFreeList,
                chapterList = chapterList,
                chapterTotal = chapterTotal,
                characterTotal = characterTotal,
                datetimeCreate = datetimeCreate,
                datetimeUpdate = datetimeUpdate,
                draft = draft,
                isEbook = isEbook,
                name = name,
                packDelete = packDelete,
                packId = packId,
                pageA4 = pageA4,
                price = price,
                priceDiscount = priceDiscount,
                priceOriginal = priceOriginal,
                priceSuggest = priceSuggest,
                sellCount = sellCount,
                selling = selling,
                staffMessage = staffMessage,
                stateList = stateList,
                stopSelling = stopSelling,
                storyId = storyId,
                userId = userId,
                writer = writer
            )
        }
        /**
         * The framework calls this when unparceling arrays, and the slots start as null.
         */
        override fun newArray(size: Int): Array<PackSetItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackSetItem> = Creator()
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowDownload) 1 else 0)
        // The size goes first so the reader knows how many campaign entries to decode.
        parcel.writeInt(campaignItemDao.size)
        campaignItemDao.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(chapterFreeList.size)
        chapterFreeList.forEach { parcel.writeInt(it) }
        parcel.writeInt(chapterList.size)
        chapterList.forEach { parcel.writeInt(it) }
        parcel.writeInt(chapterTotal)
        parcel.writeInt(characterTotal)
        parcel.writeString(datetimeCreate)
        parcel.writeString(datetimeUpdate)
        parcel.writeInt(if (draft) 1 else 0)
        parcel.writeInt(if (isEbook) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(if (packDelete) 1 else 0)
        parcel.writeInt(packId)
        parcel.writeInt(pageA4)
        parcel.writeInt(price)
        parcel.writeInt(priceDiscount)
        parcel.writeInt(priceOriginal)
        parcel.writeInt(priceSuggest)
        parcel.writeInt(sellCount)
        parcel.writeInt(if (selling) 1 else 0)
        // writeString accepts null, and readString in the Creator returns it as null, so
        // staffMessage needs no presence flag.
        parcel.writeString(staffMessage)
        parcel.writeStringList(stateList)
        parcel.writeInt(stopSelling)
        parcel.writeInt(storyId)
        parcel.writeInt(userId)
        parcel.writeString(writer)
    }
}
