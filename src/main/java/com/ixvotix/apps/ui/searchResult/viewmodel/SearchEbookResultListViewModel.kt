/*
 * Runs a keyword search for ebooks on one of three fields and exposes the results as a paged
 * stream with a total-count header and a closing footer. The chosen tab sets both the search field
 * and the analytics position, which travel with the filter and the promote repository into the
 * repository call. Pages of (page info, ebook) pairs pass through EbookResultFlow and
 * EbookResultCollector, which map each pair to an EbookItem and then insert separators.
 * EbookResultMapper stores totalItems in totalSearchEbookResult, which EbookSeparatorInserter
 * later reads. The stream is cached in viewModelScope.
 */
package com.ixvotix.apps.ui.searchResult.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.content.toQueryMap
import app.home.section.PromoteRepository
import app.novel.field.NovelField
import app.search2.SearchRepository
import app.search3.EbookListItem
import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.filter.FilterEbookChoiceItem
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchEbookResultListViewModel(
        application: Application,
        private val searchRepository: SearchRepository,
        private val promoteRepository: PromoteRepository
) : AndroidViewModel(application) {

    fun getSearchEbookResultList(filter: FilterEbookChoiceItem,
                                      tabPosition: Int, keyword: String): Flow<PagingData<EbookListItem>> {
        val map = linkedMapOf<String, String>()
        val screenPositionAnalyticsItem = ScreenPositionAnalyticsItem(AppScreen.SEARCH_RESULT_EBOOK.value)
        // The tab chooses the searched field and the analytics position together: 0 title, 1
        // writer, 2 description. Any other value leaves the map empty and never sets position.
        when (tabPosition) {
            0 -> {
                map.put(NovelField.TITLE.type, keyword)
                screenPositionAnalyticsItem.position = AppSection.TITLE.value
            }
            1 -> {
                map.put(NovelField.WRITER.type, keyword)
                screenPositionAnalyticsItem.position = AppSection.WRITER.value
            }
            2 -> {
                map.put(NovelField.DESCRIPTION.type, keyword)
                screenPositionAnalyticsItem.position = AppSection.DESCRIPTION.value
            }
        }

        // The analytics item is turned into a query map and passed next to the search terms. The
        // cached, transformed flow is built again on every call.
        return searchRepository
                .getSearchEbookResultList(promoteRepository, filter, map, screenPositionAnalyticsItem.toQueryMap())
                .ebookListFlow()
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that collects again reuses
     * them until the ViewModel is cleared.
     */
    private fun Flow<PagingData<Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>>.ebookListFlow(): Flow<PagingData<EbookListItem>> =
            EbookResultFlow(this, this@SearchEbookResultListViewModel).cachedIn(viewModelScope)

    private class EbookResultFlow(
            private val source: Flow<PagingData<Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>>,
            private val model: SearchEbookResultListViewModel
    ) : Flow<PagingData<EbookListItem>> {
        override suspend fun collect(collector: FlowCollector<PagingData<EbookListItem>>) {
            source.collect(EbookResultCollector(collector, model))
        }
    }

    private class EbookResultCollector(
            private val collector: FlowCollector<PagingData<EbookListItem>>,
            private val model: SearchEbookResultListViewModel
    ) : FlowCollector<PagingData<Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>> {
        /**
         * Mapping runs before separator insertion on each page, so the total the inserter reads
         * has already been set by that page's items.
         */
        override suspend fun emit(value: PagingData<Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>) {
            collector.emit(
                    value
                            .map(EbookResultMapper(model)::invoke)
                            .insertSeparators(generator = EbookSeparatorInserter(model)::invoke)
            )
        }
    }

    private class EbookResultMapper(private val model: SearchEbookResultListViewModel) {
        suspend operator fun invoke(value: Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>): EbookListItem.EbookItem {
            model.totalSearchEbookResult = value.first.totalItems
            return EbookListItem.EbookItem(value.second)
        }
    }

    // Footer after the last item when there are more than 20 results, total count header before the first item.
    private class EbookSeparatorInserter(private val model: SearchEbookResultListViewModel) {
        suspend operator fun invoke(before: EbookListItem.EbookItem?, after: EbookListItem.EbookItem?): EbookListItem? = when {
            // The footer goes only after a real last item, and only when the total is above 20,
            // for example 21 but not 20.
            after == null && model.totalSearchEbookResult > 20 && before != null -> EbookListItem.SeparatorFooterSearchResultItem("")
            // The header shows the stored total before the first item. An empty result, where
            // after is null at the start, gets no header.
            before == null && model.totalSearchEbookResult > 0 && after != null-> EbookListItem.SeparatorHeaderTotalSearchResultItem(model.totalSearchEbookResult)
            else -> null
        }
    }

    /**
     * Overwritten by the mapper for every item, so it holds the latest page's totalItems. Its
     * starting value of 0 holds back both separators.
     */
    var totalSearchEbookResult: Int = 0

}
