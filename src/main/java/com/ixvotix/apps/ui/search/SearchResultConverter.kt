/*
 * Turns nullable lists of ResultRecommendTrendDao into SearchResultNovelItem rows for the search
 * adapter, and builds the LoadMoreItem placeholder. Everything sits in a companion object, so
 * callers use it without an instance. createSearchResultRecommend hands a non-null list to the
 * private per-row loop. The loop reads each DAO's fields and passes them to a builder that fills
 * one item.
 */
package com.ixvotix.apps.ui.search

import com.ixvotix.apps.dao.ResultRecommendTrendDao
import com.ixvotix.apps.model.recycler.LoadMoreItem
import com.ixvotix.apps.model.recycler.SearchResultNovelItem

class SearchResultConverter {
    companion object{

        /**
         * A null input gives an empty list rather than null, so callers can submit the result
         * straight away: null gives size 0, and three DAOs give three items in the same order.
         */
        fun createSearchResultRecommend(resultRecommendTrendList: List<ResultRecommendTrendDao>?): List<SearchResultNovelItem> {
            val list = ArrayList<SearchResultNovelItem>()
            resultRecommendTrendList?.let { list.addAll(getResultRecommendTrendList(it)) }
            return list
        }

        /**
         * Each call returns a new LoadMoreItem.
         */
        fun createLoadMore(): LoadMoreItem {
            return LoadMoreItem()
        }

        private fun getResultRecommendTrendList(resultRecommendList: List<ResultRecommendTrendDao>): List<SearchResultNovelItem> {
            val list = ArrayList<SearchResultNovelItem>()
            // The range is inclusive, so an empty list gives 0..-1, an empty range, and the loop
            // body never runs.
            for(n in 0..resultRecommendList.size-1){
                val item = resultRecommendList[n]
                // id, isEnd and isHidden are non-null. Missing counts stay null on the item; missing
                // texts and tags become empty.
                val storyId: Int = item.id
                val title: String? = item.title
                val writerName: String? = item.ownerAlias
                val category: String? = item.categorySubLabel
                val viewMonth: Int? = item.viewMonth
                val viewOverall: Int? = item.viewOverall
                val totalComment: Int? = item.totalOverallComment
                val totalChapter: Int? = item.totalChapter
                val updateAt: String? = item.updatedAt
                val ending: Boolean = item.isEnd
                val hidden: Boolean = item.isHidden
                val tags: List<String>? = item.tags
                val thumb: String? = item.thumbnail
                val description: String? = item.description
                // Arguments are positional, so they must keep the builder's parameter order.
                list.add(createSearchResultRecommendItem(storyId, title,
                    writerName, category, viewMonth,
                    viewOverall, totalComment, totalChapter, updateAt,
                    ending, hidden, tags, thumb, description))
            }
            return list
        }

        /**
         * Builds one item from fields already read off the DAO, applying orEmpty only where the
         * item needs a non-null value.
         */
        private fun createSearchResultRecommendItem(storyId: Int, title: String?, writerName: String?,
                                                    catergory: String?, viewMonth: Int?,
                                                    viewOverall: Int?, totalComment: Int?,
                                                    totalChapter: Int?, updateAt: String?,
                                                    end: Boolean, hidden: Boolean,
                                                    tags: List<String>?, thumb: String?,
                                                    description: String?): SearchResultNovelItem {
            val searchResultNovelItem = SearchResultNovelItem()
            searchResultNovelItem.storyId = storyId
            searchResultNovelItem.title = title.orEmpty()
            searchResultNovelItem.writerName = writerName.orEmpty()
            // catergory and updateAt are copied without orEmpty, so unlike the other texts they
            // stay null when the DAO lacks them.
            searchResultNovelItem.catergory = catergory
            searchResultNovelItem.viewMonth = viewMonth
            searchResultNovelItem.viewOverall = viewOverall
            searchResultNovelItem.totalComment = totalComment
            searchResultNovelItem.totalChapter = totalChapter
            searchResultNovelItem.updateAt = updateAt
            searchResultNovelItem.isEnd = end
            searchResultNovelItem.isHidden = hidden
            searchResultNovelItem.tags = tags.orEmpty()
            searchResultNovelItem.thumb = thumb.orEmpty()
            searchResultNovelItem.description = description.orEmpty()
            return searchResultNovelItem
        }

    }
}
