/*
 * Builds the list shown for a novel's downloaded chapters from stored chapter entities.
 * createNovelDownloadChapterList sorts the entities by chapterId in ascending order.
 * getNovelDownloadChapterList then maps each entity in that order, and
 * createNovelDownloadChapterItem fills one item, replacing missing values with defaults.
 */
package com.ixvotix.apps.converter

import com.ixvotix.apps.db.entity.NovelChapterEntity
import com.ixvotix.apps.model.recycler.BaseNovelDownloadChapterListItem
import com.ixvotix.apps.model.recycler.NovelDownloadChapterItem

class NovelDownloadChapterListConverter {

    companion object {
        fun createNovelDownloadChapterList(novelChapterEntityList : List<NovelChapterEntity>) : List<BaseNovelDownloadChapterListItem> {
            val listOfflineChapter : MutableList<BaseNovelDownloadChapterListItem> = mutableListOf()
            // Sorting happens before mapping, so items appear by chapterId regardless of storage
            // order; for ids 5, 2 and 9 the result is 2, 5, 9. An empty input skips the work and
            // returns an empty list.
            if(novelChapterEntityList.isNotEmpty()) listOfflineChapter.addAll(getNovelDownloadChapterList(novelChapterEntityList.sortedBy { it.chapterId }))
            return listOfflineChapter
        }

        private fun getNovelDownloadChapterList(novelChapterEntityList: List<NovelChapterEntity>): MutableList<BaseNovelDownloadChapterListItem> {
            val listOfflineChapter : MutableList<BaseNovelDownloadChapterListItem> = mutableListOf()
            for(novelChapterEntity in novelChapterEntityList) {
                val storyId = novelChapterEntity.storyId
                val packId = novelChapterEntity.packId
                val chapterId = novelChapterEntity.chapterId
                val chapterTitle = novelChapterEntity.title
                val chapterUpdateAt = novelChapterEntity.updateAt
                val item = createNovelDownloadChapterItem(storyId, packId, chapterId, chapterTitle, chapterUpdateAt)
                listOfflineChapter.add(item)
            }
            return listOfflineChapter
        }

        /**
         * Nulls become defaults, so these fields never hold null here. A missing packId becomes 0,
         * and a missing title or update time becomes an empty string.
         */
        private fun createNovelDownloadChapterItem(storyId: Int, packId: Int?, chapterId: Int, chapterTitle: String?, chapterUpdateAt: String?): NovelDownloadChapterItem {
            val novelDownloadChapterItem = NovelDownloadChapterItem()
            novelDownloadChapterItem.storyId = storyId
            novelDownloadChapterItem.packId = packId ?: 0
            novelDownloadChapterItem.chapterId = chapterId
            novelDownloadChapterItem.chapterTitle = chapterTitle ?: ""
            novelDownloadChapterItem.chapterUpdateAt = chapterUpdateAt ?: ""

            return novelDownloadChapterItem
        }
    }
}
