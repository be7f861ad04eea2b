/*
 * Describes a story pack whose fields are filled from JSON keys through Gson's SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel flattens every field in
 * one fixed order, and Creator.createFromParcel reads them back in exactly that order. Each list
 * goes out as its count followed by its elements, and each Boolean as the int 1 or 0. The CREATOR
 * field in the companion object is where Android looks for the reader.
 */
package com.ixvotix.apps.dao.pack

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.dao.discount.CampaignItemDao
import com.google.gson.annotations.SerializedName

data class PackItemDao(
    @SerializedName("campaigns") val campaigns: List<CampaignItemDao>,
    @SerializedName("chapter_free") val chapterFree: List<Int>,
    @SerializedName("chapter_list") val chapterList: List<Int>,
    @SerializedName("chapter_total") val chapterTotal: Int,
    @SerializedName("character_total") val characterTotal: Int,
    @SerializedName("datetime_create") val datetimeCreate: String,
    @SerializedName("datetime_update") val datetimeUpdate: String,
    @SerializedName("draft") val draft: Boolean,
    @SerializedName("is_ebook") val isEBook: Boolean,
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
    @SerializedName("state") val state: List<String>,
    @SerializedName("stop_selling") val stopSelling: Int,
    @SerializedName("story_id") val storyId: Int,
    @SerializedName("tagline") val tagLine: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("writer") val writer: String
): Parcelable {
    /**
     * The sequence of writes is the parcel format itself. A field added, removed or moved here
     * must be changed at the same position in createFromParcel, or every later read picks up the
     * wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the reader knows how many elements follow. For example,
        // chapterFree of [3, 7] writes 2, then 3, then 7.
        parcel.writeInt(campaigns.size)
        // Each campaign writes its own fields inline at this point, and CampaignItemDao.CREATOR
        // reads them back at the matching point.
        campaigns.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(chapterFree.size)
        chapterFree.forEach { parcel.writeInt(it) }

        parcel.writeInt(chapterList.size)
        chapterList.forEach { parcel.writeInt(it) }

        parcel.writeInt(chapterTotal)

        parcel.writeInt(characterTotal)

        parcel.writeString(datetimeCreate)

        parcel.writeString(datetimeUpdate)

        // A Boolean is stored as 1 or 0, and the reader turns any non-zero int back into true.
        parcel.writeInt(if (draft) 1 else 0)
        parcel.writeInt(if (isEBook) 1 else 0)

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

        // writeStringList adds its own length prefix, which createStringArrayList reads back, so
        // no separate count is written here.
        parcel.writeStringList(state)

        parcel.writeInt(stopSelling)

        parcel.writeInt(storyId)

        parcel.writeString(tagLine)

        parcel.writeInt(userId)

        parcel.writeString(writer)

    }

    /**
     * Returning 0 declares that the flattened data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PackItemDao> {
        override fun createFromParcel(parcel: Parcel): PackItemDao {
            // Kotlin evaluates named arguments in the order they are written at the call site.
            // That order matches the write order, which is what makes these reads line up.
            return PackItemDao(
                campaigns = {
                    val size = parcel.readInt()
                    ArrayList<CampaignItemDao>(size).apply {
                        // The list is filled by an immediately invoked lambda that first read the
                        // count. A count of 0 yields an empty list.
                        repeat(size) {
                            add(CampaignItemDao.CREATOR.createFromParcel(parcel))
                        }
                    }
                }(),

                chapterFree = {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        // Reads exactly as many ints as the count just read, mirroring the loop in
                        // writeToParcel.
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                }(),

                chapterList = {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                }(),

                chapterTotal = parcel.readInt(),
                characterTotal = parcel.readInt(),
                datetimeCreate = parcel.readString()!!,
                datetimeUpdate = parcel.readString()!!,
                draft = parcel.readInt() != 0,
                isEBook = parcel.readInt() != 0,
                name = parcel.readString()!!,
                packDelete = parcel.readInt() != 0,
                packId = parcel.readInt(),
                pageA4 = parcel.readInt(),
                price = parcel.readInt(),
                priceDiscount = parcel.readInt(),
                priceOriginal = parcel.readInt(),
                priceSuggest = parcel.readInt(),
                sellCount = parcel.readInt(),
                selling = parcel.readInt() != 0,

                state = parcel.createStringArrayList()!!,

                stopSelling = parcel.readInt(),
                storyId = parcel.readInt(),
                tagLine = parcel.readString()!!,
                userId = parcel.readInt(),
                writer = parcel.readString()!!
            )
        }

        /**
         * The platform uses this to build typed arrays when a parcel holds an array of packs. The
         * slots start as null and are filled afterwards.
         */
        override fun newArray(size: Int): Array<out PackItemDao?> {
            return arrayOfNulls<PackItemDao?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackItemDao> = Creator()
    }
}
