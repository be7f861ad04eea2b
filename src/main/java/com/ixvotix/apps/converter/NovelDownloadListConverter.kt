/*
 * Prepares the downloaded-novels list. createNovelDownloadList reverses the stored records, and
 * getNovelDownloadList maps each one to a NovelDownloadItem and works out whether it has expired.
 * isNovelDownloadExpireDate compares today's date with a given date. The expiry flag is computed
 * once, at conversion time, from the current system date.
 */
package com.ixvotix.apps.converter

import com.ixvotix.apps.dao.NovelDownloadItemDao
import com.ixvotix.apps.model.recycler.BaseNovelDownloadListItem
import com.ixvotix.apps.model.recycler.NovelDownloadEmptyItem
import com.ixvotix.apps.model.recycler.NovelDownloadItem

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class NovelDownloadListConverter {
    companion object {
        fun createNovelDownloadList(listNovelDownload: List<NovelDownloadItemDao>?) : List<BaseNovelDownloadListItem> {
            val listOfflineNovel : MutableList<BaseNovelDownloadListItem> = mutableListOf()
            // A null or empty input gives an empty list. Otherwise items come out in the reverse
            // of the stored order, so the last record is shown first.
            if(!listNovelDownload.isNullOrEmpty()) listOfflineNovel.addAll(getNovelDownloadList(listNovelDownload.reversed()))
            return listOfflineNovel
        }

        fun createNovelDownloadListEmpty(): NovelDownloadEmptyItem = NovelDownloadEmptyItem()

        private fun getNovelDownloadList(listNovelDownload: List<NovelDownloadItemDao>): MutableList<BaseNovelDownloadListItem> {
            val listOfflineNovel : MutableList<BaseNovelDownloadListItem> = mutableListOf()
            for(novelDownloadItemDao in listNovelDownload) {
                val novelId = novelDownloadItemDao.storyId
                // The pack ids are copied into a primitive IntArray for the item.
                val listPackId = novelDownloadItemDao.listPackId.toIntArray()
                val urlThumb = novelDownloadItemDao.urlThumb
                val titleNovel = novelDownloadItemDao.titleNovel
                val writerName = novelDownloadItemDao.writerName
                val expiredDateNovel = novelDownloadItemDao.expiredDate
                // Expiry allows seven days past the stored date. The time and offset are dropped,
                // seven days are added, and the item counts as expired only when the current date
                // is later than that. If the stored date is day D, the item is still valid on D+7
                // and expired from D+8.
                val isExpiredDate = isNovelDownloadExpireDate(expiredDateNovel?.toLocalDate()?.plusDays(7))

                val item = createNovelDownloadItem(novelId, listPackId, urlThumb, titleNovel, writerName, expiredDateNovel, isExpiredDate)
                listOfflineNovel.add(item)
            }
            return listOfflineNovel
        }

        private fun createNovelDownloadItem(novelId: Int, listPackId: IntArray, urlThumb: String?, titleNovel: String?, writerName: String?, expiredDateNovel: OffsetDateTime?, isExpiredDate: Boolean): NovelDownloadItem {
            val novelDownloadItem = NovelDownloadItem()
            novelDownloadItem.novelId = novelId
            novelDownloadItem.listPackId = listPackId
            novelDownloadItem.urlThumb = urlThumb
            novelDownloadItem.titleNovel = titleNovel
            novelDownloadItem.writerName = writerName
            novelDownloadItem.expiredDateNovel = expiredDateNovel
            novelDownloadItem.isExpiredDate = isExpiredDate
            return novelDownloadItem
        }

        private fun isNovelDownloadExpireDate(dateExpire: LocalDate?): Boolean {
            val currentDate = LocalDate.now()
            return currentDate.isAfter(dateExpire)
        }
    }
}
