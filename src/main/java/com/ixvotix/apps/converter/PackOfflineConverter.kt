/*
 * Builds the offline pack screen items: a header carrying an empty-state flag, an empty-state
 * item, and portrait items parsed from JSON strings. createPackOfflinePortrait hands the JSON list
 * and a parallel list of pack ids to getPackOfflinePortraitDetail. That method reads story fields
 * from each string and pairs them with pack ids by position.
 */
package com.ixvotix.apps.converter

import app.util.JsonWrapper
import com.ixvotix.apps.model.recycler.BaseNovelPackOfflineItem
import com.ixvotix.apps.model.recycler.HeaderOfflineModeItem
import com.ixvotix.apps.model.recycler.NovelPackPortraitEmptyStateItem
import com.ixvotix.apps.model.recycler.NovelPackPortraitItem

class PackOfflineConverter {

    companion object Factory {
        fun createPackOfflinePortrait(data: List<String>, packId: List<Int>): List<BaseNovelPackOfflineItem> {
            val list : MutableList<BaseNovelPackOfflineItem> = mutableListOf()
            list.addAll(getPackOfflinePortraitDetail(data, packId))
            return list
        }

        fun createHeaderStatusOffline(emptyState: Boolean): HeaderOfflineModeItem {
            val item = HeaderOfflineModeItem()
            item.isEmptyState = emptyState
            return item
        }

        fun createPackOfflinePortraitEmptyState() : NovelPackPortraitEmptyStateItem = NovelPackPortraitEmptyStateItem()

        private fun getPackOfflinePortraitDetail(data: List<String>?, packId: List<Int>?): List<BaseNovelPackOfflineItem> {
            val list : MutableList<BaseNovelPackOfflineItem> = mutableListOf()
            if(data != null && data.size >= 0 && packId != null) {
                // index counts only non-empty strings, so packId must hold one entry per non-empty
                // string, in order. With data [a, "", b], a pairs with packId[0] and b with
                // packId[1]. Fewer pack ids than non-empty strings makes the lookup throw
                // IndexOutOfBoundsException.
                var index = 0
                for(string in data) {
                    if(string.isNotEmpty()) {
                        val jsonData = JsonWrapper(string)
                        // The id's string form must parse as an Int; otherwise toInt throws
                        // NumberFormatException and the whole conversion stops.
                        val storyId = jsonData.get("id").toString().toInt()
                        val storyTitle = jsonData.get("title").toString()
                        val writerName = jsonData.get("writer").toString()
                        val category = jsonData.get("category_sub_title").toString()
                        // Every occurrence of the literal is removed from the category text, and
                        // the rest of the text is kept.
                        val categoryReplace = category.replace("นิยาย","")
                        val urlThumb = jsonData.get("thumb_full").toString()
                        list.add(createPackPortrait(packId[index], storyId, storyTitle, writerName, categoryReplace, urlThumb))

                        index++
                    }
                }
            }
            return list
        }

        private fun createPackPortrait(packId: Int, storyId: Int, storyName: String, writerName: String, category: String, urlThumb: String): NovelPackPortraitItem {
            val packPortraitItem = NovelPackPortraitItem()
            packPortraitItem.packId = packId
            packPortraitItem.storyId = storyId
            packPortraitItem.storyName = storyName
            packPortraitItem.writerName = writerName
            packPortraitItem.category = category
            packPortraitItem.urlThumb = urlThumb
            return packPortraitItem
        }
    }
}
