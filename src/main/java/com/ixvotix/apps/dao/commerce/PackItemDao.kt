/*
 * Holds one pack product as parsed from JSON, with each field bound to its snake_case key by Gson,
 * and lets it travel in a Parcel. writeToParcel flattens the scalars, strings and nested campaign,
 * paper, price and state objects in one fixed sequence, and CREATOR rebuilds the object by reading
 * that same sequence back. Any change to a field's position in one method must be mirrored in the
 * other, or every later value is read from the wrong slot.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Used for keep detail about Pack item.
 */
data class PackItemDao
    (@field:SerializedName("accessibility")
    val accessibility: Boolean,
    @field:SerializedName("accessibility_mode")
    val accessibilityMode: String,
    @field:SerializedName("allow_download")
    val allowDownload: Boolean,
    @field:SerializedName("campaigns")
    val campaignItemDao: List<CampaignItemDao>,
    @field:SerializedName("chapter_ids")
    val chapterIds: List<Int>,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("paper")
    val paperItemDao: PaperItemDao,
    @field:SerializedName("price")
    val priceItemDao: PriceItemDao,
    @field:SerializedName("product_id")
    val productId: Int,
    @field:SerializedName("product_type")
    val productType: Int,
    @field:SerializedName("sold_count")
    val soldCount: Int,
    @field:SerializedName("state")
    val stateItemDao: StateItemDao,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("total_chapter")
    val totalChapter: Int

) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    // Booleans go out as 1 or 0, and each list as its size followed by its elements, so chapterIds
    // [3, 7] writes 2, 3, 7.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (accessibility) 1 else 0)
        dest.writeString(accessibilityMode)
        dest.writeInt(if (allowDownload) 1 else 0)
        dest.writeInt(campaignItemDao.size)
        // Each campaign writes itself into the same parcel, so the nested objects' own layouts
        // become part of this one.
        for (campaign in campaignItemDao)
            campaign.writeToParcel(dest, flags)
        dest.writeInt(chapterIds.size)

        for (chapterId in chapterIds)
            dest.writeInt(chapterId)

        dest.writeString(description)
        paperItemDao.writeToParcel(dest, flags)
        priceItemDao.writeToParcel(dest, flags)
        dest.writeInt(productId)
        dest.writeInt(productType)
        dest.writeInt(soldCount)
        stateItemDao.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeInt(totalChapter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackItemDao> = object : Parcelable.Creator<PackItemDao> {
            // Arguments are evaluated left to right in constructor order, which matches the write
            // order; readString()!! throws if that slot holds a null string.
            override fun createFromParcel(`in`: Parcel): PackItemDao {
               return PackItemDao(
                        `in`.readInt() != 0,
                        `in`.readString()!!,
                        `in`.readInt() != 0,
                {
                    val number = `in`.readInt()
                    val campaignItemDaos:MutableList<CampaignItemDao> = arrayListOf()
                    for (i in 0 until number) {
                        campaignItemDaos.add( CampaignItemDao.CREATOR.createFromParcel(`in`))
                    }
                    campaignItemDaos
                }(),
                {
                    val number = `in`.readInt()
                    val chapterIds:MutableList<Int> = arrayListOf()
                    for (i in 0 until number) {
                        chapterIds.add( `in`.readInt())
                    }
                    chapterIds
                }(),
                `in`.readString()!!,
                PaperItemDao.CREATOR.createFromParcel(`in`),
                PriceItemDao.CREATOR.createFromParcel(`in`),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                StateItemDao.CREATOR.createFromParcel(`in`),
                `in`.readString()!!,
                `in`.readInt())
            }

            override fun newArray(size: Int): Array<PackItemDao?> {
                return arrayOfNulls(size)
            }

        }
    }
}
