/*
 * Holds one promoted entry that may carry a section, a novel, an ebook, a novel list and a banner
 * list, and moves it through an Android Parcel by hand. writeToParcel writes the fields in a fixed
 * order and puts an int flag before each nullable one. The nested creator reads them back in that
 * same order. CREATOR exposes that creator to the Parcelable runtime.
 */
package com.ixvotix.apps.core.model.section

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao

data class BaseNovelPromoteListItemDao(
    val promoteType: String = "",
    val section: SectionItemDao? = null,
    val novel: NovelCollectionDao? = null,
    val ebook: EbookCollectionItemDao? = null,
    val novelList: List<NovelCollectionDao>? = listOf(),
    val bannerList: List<BannerPromoteItemDao>? = listOf()
) : Parcelable {
    /**
     * A parcel has no field names, so every read here must mirror a write in writeToParcel; one
     * missing or extra read shifts all later values.
     */
    class BaseNovelPromoteListItemDaoCreator :
        Parcelable.Creator<BaseNovelPromoteListItemDao> {
        override fun createFromParcel(source: Parcel): BaseNovelPromoteListItemDao {
            // Any nonzero flag means a payload follows. SectionItemDao is read through
            // parcelableCreator because Parcelize generates its creator.
            return BaseNovelPromoteListItemDao(
                source.readString()!!,
                if (source.readInt() == 0) null else parcelableCreator<SectionItemDao>().createFromParcel(source),
                if (source.readInt() == 0) null else NovelCollectionDao.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else EbookCollectionItemDao.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else ArrayList<NovelCollectionDao>().apply {
                    // The size written after the flag sets how many items are read. A list written
                    // as empty comes back empty, not null.
                    repeat(source.readInt()) {
                        add(NovelCollectionDao.CREATOR.createFromParcel(source))
                    }
                },
                if (source.readInt() == 0) null else ArrayList<BannerPromoteItemDao>().apply {
                    repeat(source.readInt()) {
                        add(BannerPromoteItemDao.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        /**
         * Slots start out null.
         */
        override fun newArray(size: Int): Array<BaseNovelPromoteListItemDao?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable runtime looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaseNovelPromoteListItemDao> =
            BaseNovelPromoteListItemDaoCreator()
    }

    override fun describeContents() = 0

    /**
     * Writes 0 for null or 1 and then the contents; for example, a two-item novelList becomes 1, 2
     * and then both items.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoteType)
        if (section == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            section.writeToParcel(dest, flags)
        }

        if (novel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            novel.writeToParcel(dest, flags)
        }

        if (ebook == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ebook.writeToParcel(dest, flags)
        }

        if (novelList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(novelList.size)
            novelList.forEach { eachItem ->
                eachItem.writeToParcel(dest, flags)
            }
        }

        if (bannerList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bannerList.size)
            bannerList.forEach { eachItem ->
                eachItem.writeToParcel(dest, flags)
            }
        }
    }
}
