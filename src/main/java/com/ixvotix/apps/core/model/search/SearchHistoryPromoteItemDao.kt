/*
 * Holds a search-history promotion entry: a SectionType, lists of banners and novels, and an
 * optional section item, all defaulting to empty or UNKNOWN. It is parcelled as the type name,
 * then a length-prefixed banner list, then a length-prefixed novel list, then a presence flag and
 * the section item. createFromParcel reads these in the same order.
 */
package com.ixvotix.apps.core.model.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import app.model.section.SectionType

import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.section.SectionItemDao

data class SearchHistoryPromoteItemDao(
    var type: SectionType =SectionType.UNKNOWN,
    var bannerList: List<BannerPromoteItemDao> = listOf(),
    var novelList: List<NovelCollectionDao> = listOf(),
    var sectionItem: SectionItemDao? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name. SectionType.valueOf throws when reading if the name matches
        // no constant.
        parcel.writeString(type.name)
        parcel.writeInt(bannerList.size)
        bannerList.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(novelList.size)
        novelList.forEach {
            it.writeToParcel(parcel, flags)
        }

        // A flag marks whether a section item follows. A null item writes only 0, and a present
        // item writes 1 and then its own data, which the reader checks before reading it.
        sectionItem.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHistoryPromoteItemDao> {
        override fun createFromParcel(parcel: Parcel): SearchHistoryPromoteItemDao {
            return SearchHistoryPromoteItemDao(
                SectionType.valueOf(parcel.readString()!!),
                mutableListOf<BannerPromoteItemDao>().apply {
                    repeat(parcel.readInt()) {
                        add(BannerPromoteItemDao.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<NovelCollectionDao>().apply {
                    repeat(parcel.readInt()) {
                        add(NovelCollectionDao.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() != 0) {
                    // The section item's creator is obtained through kotlinx.parcelize's
                    // parcelableCreator rather than through a CREATOR field on the class.
                    parcelableCreator<SectionItemDao>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<SearchHistoryPromoteItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
