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
import com.google.gson.annotations.SerializedName as c_2

/**
 * Parcel layout is positional, so writeToParcel and createFromParcel must list the fields in the
 * same order. Adding a field means inserting it at the same spot in both.
 */
data class ChapterBodyCollectionItemDao (
    @c_2("id") val id: Int,
    @c_2("order") val order: Int,
    @c_2("title") val title: String,
    @c_2("novelTitle") val novelTitle: String,
    @c_2("lastUpdateLength") val lastUpdateLength: Int,
    @c_2("updatedAt") val updatedAt: String?,
    @c_2("engagements") val engagements: DefaultEngagementsItemDao,
    @c_2("state") val state: StateItemDao,
    @c_2("pageInfo") val pageInfo: ChapterPageInfo,
    @c_2("commerce") val commerce: DefaultCommerceCollectionItemDao?,
    @c_2("category") val category: CategoryItemDao,
    @c_2("thumbnail") val thumbnail: ThumbnailItemDao,
    @c_2("setting") val setting: SettingCollectionDao,
    @c_2("gift") val gift: GiftCollectionItemDao,
    @c_2("owners") val owners: List<OwnerItemDao>,
    @c_2("novelType") val novelType: String,
    @c_2("body") val body: String?
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only updatedAt, commerce and body may be null here. Each nested object writes its own block
     * in turn.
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
            // The owner count goes first so the reader knows how many blocks follow. An empty list
            // writes just 0.
            it.writeInt(owners.size)
            owners.forEach { owner ->
                owner.writeToParcel(it, flags)
            }

            // novelType is read back with !!, so it must stay non-null on write.
            it.writeString(novelType)
            it.writeString(body)
        }
    }

    class BodyItemParcelCreator: Parcelable.Creator<ChapterBodyCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): ChapterBodyCollectionItemDao {
            return parcel.run {
                ChapterBodyCollectionItemDao(
                    readInt(), readInt(), readString()!!, readString()!!,
                    readInt(), readString(), DefaultEngagementsItemDao.CREATOR.createFromParcel(this),
                    StateItemDao.CREATOR.createFromParcel(this), ChapterPageInfo.CREATOR.createFromParcel(this),
                    if(readInt()==0) null else DefaultCommerceCollectionItemDao.CREATOR.createFromParcel(this),
                    CategoryItemDao.CREATOR.createFromParcel(this), ThumbnailItemDao.CREATOR.createFromParcel(this),
                    SettingCollectionDao.CREATOR.createFromParcel(this), GiftCollectionItemDao.CREATOR.createFromParcel(this),
                    emptyList<OwnerItemDao>().toMutableList().let {list ->
                        val n = readInt()
                        // With n = 0 the loop is skipped and owners comes back empty.
                        for(i in 0 until n) {
                            list.add(OwnerItemDao.CREATOR.createFromParcel(this))
                        }
                        list.toList()
                    },
                    readString()!!, readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ChapterBodyCollectionItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ChapterBodyCollectionItemDao> = BodyItemParcelCreator()
    }
}
