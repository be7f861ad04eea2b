/*
 * Holds one chapter record, mapped from JSON keys by Gson annotations, with its novel title,
 * optional body text and nested engagement, state, paging, commerce, category, thumbnail, setting,
 * gift and owner objects. It flattens the record into an Android Parcel and rebuilds it.
 * writeToParcel emits the fields in declaration order and hands each nested object to that
 * object's own writeToParcel. BodyItemParcelCreator reads them back in exactly that order through
 * each nested type's CREATOR, so any change to one method must be matched in the other.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.ixvotix.apps.core.model.novel.GiftCollectionItemDao
import com.ixvotix.apps.core.model.novel.OwnerItemDao
import com.ixvotix.apps.core.model.novel.SettingCollectionDao
import com.ixvotix.apps.core.model.novel.StateItemDao
import com.ixvotix.apps.core.model.novel.ThumbnailItemDao
import com.google.gson.annotations.SerializedName

data class ChapterBodyCollectionItemDao (
    @SerializedName("id") val id: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val title: String,
    @SerializedName("novelTitle") val novelTitle: String,
    @SerializedName("lastUpdateLength") val lastUpdateLength: Int,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("engagements") val engagements: DefaultEngagementsItemDao,
    @SerializedName("state") val state: StateItemDao,
    @SerializedName("pageInfo") val pageInfo: ChapterPageInfo,
    @SerializedName("commerce") val commerce: DefaultCommerceCollectionItemDao?,
    @SerializedName("category") val category: CategoryItemDao,
    @SerializedName("thumbnail") val thumbnail: ThumbnailItemDao,
    @SerializedName("setting") val setting: SettingCollectionDao,
    @SerializedName("gift") val gift: GiftCollectionItemDao,
    @SerializedName("owners") val owners: List<OwnerItemDao>,
    @SerializedName("novelType") val novelType: String,
    @SerializedName("body") val body: String?
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Plain strings go through writeString, which also takes the nullable updatedAt and body. The
     * reader asserts non-null only for title, novelTitle and novelType, which are non-null
     * properties here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            it.writeInt(id)
            it.writeInt(order)
            it.writeString(title)
            it.writeString(novelTitle)
            it.writeInt(lastUpdateLength)
            it.writeString(updatedAt)
            engagements.writeToParcel(it,flags)
            state.writeToParcel(it,flags)
            pageInfo.writeToParcel(it,flags)
            // presence flag precedes the optional commerce block
            if (commerce == null) it.writeInt(0)
            else {
                it.writeInt(1)
                commerce.writeToParcel(it,flags)
            }
            category.writeToParcel(it, flags)
            thumbnail.writeToParcel(it, flags)
            setting.writeToParcel(it, flags)
            gift.writeToParcel(it, flags)
            // Owners are length-prefixed. Two owners produce the count 2 followed by two owner
            // blocks, and an empty list writes only 0.
            it.writeInt(owners.size)
            owners.forEach { owner ->
                owner.writeToParcel(it, flags)
            }

            it.writeString(novelType)
            it.writeString(body)
        }
    }

    class BodyItemParcelCreator: Parcelable.Creator<ChapterBodyCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): ChapterBodyCollectionItemDao {
            return parcel.run {
                // Kotlin evaluates constructor arguments left to right, so each read takes the
                // next value in the order writeToParcel wrote it. Reordering any argument shifts
                // every later read.
                ChapterBodyCollectionItemDao(
                    readInt(), readInt(), readString()!!, readString()!!,
                    readInt(), readString(), DefaultEngagementsItemDao.CREATOR.createFromParcel(this),
                    StateItemDao.CREATOR.createFromParcel(this), ChapterPageInfo.CREATOR.createFromParcel(this),
                    if(readInt()==0) null else DefaultCommerceCollectionItemDao.CREATOR.createFromParcel(this),
                    CategoryItemDao.CREATOR.createFromParcel(this), ThumbnailItemDao.CREATOR.createFromParcel(this),
                    SettingCollectionDao.CREATOR.createFromParcel(this), GiftCollectionItemDao.CREATOR.createFromParcel(this),
                    emptyList<OwnerItemDao>().toMutableList().let {list ->
                        val n = readInt()
                        // The owner count is read first, then that many owner blocks. A count of 0
                        // skips the loop and yields an empty list, and toList hands back a
                        // read-only copy for the List property.
                        for(i in 0 until n) {
                            list.add(OwnerItemDao.CREATOR.createFromParcel(this))
                        }
                        list.toList()
                    },
                    readString()!!, readString()
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ChapterBodyCollectionItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ChapterBodyCollectionItemDao> = BodyItemParcelCreator()
    }
}
