/*
 * Turns a keyword search on one of three fields into a paged stream of collection results, with a
 * total-count header and a closing footer. The repository's pages of (page info, collection) pairs
 * pass through CollectionResultFlow, whose collector re-emits each PagingData after mapping and
 * separator insertion. CollectionResultMapper writes each pair's totalItems into
 * totalSearchCollectionResult and CollectionSeparatorInserter reads it, so mapping has to happen
 * before separators are generated for the same page. The finished stream is cached in
 * viewModelScope.
 */
package com.ixvotix.apps.ui.searchResult.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.novel.field.NovelField
import app.search2.SearchRepository
import app.search3.SearchResultItem
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.filter.FilterCollectionChoiceItem
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchCollectionResultListViewModel(
    private val searchRepository: SearchRepository
) : ViewModel() {

    /**
     * tabPosition picks the searched field: 0 name, 1 writer, 2 description. Any other value
     * leaves the map empty, so only the filter reaches the repository. Each call builds a new
     * cached flow.
     */
    fun getSearchCollectionResultList(filter: FilterCollectionChoiceItem,
                                      tabPosition: Int, keyword: String): Flow<PagingData<SearchResultItem>> = searchRepository
            .getSearchCollectionResultList(filter, linkedMapOf<String, String>().apply {
                when (tabPosition) {
                    0 -> put(NovelField.NAME.type, keyword)
                    1 -> put(NovelField.WRITER.type, keyword)
                    2 -> put(NovelField.DESCRIPTION.type, keyword)
                }
            })
            .collectionFlow()

    private fun Flow<PagingData<Pair<PageInfoItemDao, CollectionItemDao>>>.collectionFlow(): Flow<PagingData<SearchResultItem>> =
            CollectionResultFlow(this, this@SearchCollectionResultListViewModel).cachedIn(viewModelScope)

    private class CollectionResultFlow(
            private val source: Flow<PagingData<Pair<PageInfoItemDao, CollectionItemDao>>>,
            private val model: SearchCollectionResultListViewModel
    ) : Flow<PagingData<SearchResultItem>> {
        override suspend fun collect(collector: FlowCollector<PagingData<SearchResultItem>>) {
            source.collect(CollectionResultCollector(collector, model))
        }
    }

    private class CollectionResultCollector(
            private val collector: FlowCollector<PagingData<SearchResultItem>>,
            private val model: SearchCollectionResultListViewModel
    ) : FlowCollector<PagingData<Pair<PageInfoItemDao, CollectionItemDao>>> {
        /**
         * map is applied before insertSeparators, so every item of a page has already stored its
         * totalItems when the inserter reads the shared field.
         */
        override suspend fun emit(value: PagingData<Pair<PageInfoItemDao, CollectionItemDao>>) {
            collector.emit(
                    value
                            .map(CollectionResultMapper(model)::invoke)
                            .insertSeparators(generator = CollectionSeparatorInserter(model)::invoke)
            )
        }
    }

    private class CollectionResultMapper(private val model: SearchCollectionResultListViewModel) {
        suspend operator fun invoke(value: Pair<PageInfoItemDao, CollectionItemDao>): SearchResultItem.CollectionItem {
            model.totalSearchCollectionResult = value.first.totalItems
            return SearchResultItem.CollectionItem(value.second)
        }
    }

    // Footer after the last item when there are more than 20 results, total count header before the first item.
    private class CollectionSeparatorInserter(private val model: SearchCollectionResultListViewModel) {
        suspend operator fun invoke(before: SearchResultItem.CollectionItem?, after: SearchResultItem.CollectionItem?): SearchResultItem? = when {
            // The footer appears only after a real last item, for example with a total of 35 but
            // not with 15.
            after == null && model.totalSearchCollectionResult > 20 && before != null -> SearchResultItem.SeparatorFooterSearchResultItem("")
            // With a total of 15, a header showing 15 goes before the first item, and an empty
            // result gets neither separator.
            before == null && model.totalSearchCollectionResult > 0 && after != null-> SearchResultItem.SeparatorHeaderTotalSearchResultItem(model.totalSearchCollectionResult)
            else -> null
        }
    }

    /**
     * Holds the totalItems of the most recently mapped pair and starts at 0, which holds back both
     * separators until an item is mapped.
     */
    var totalSearchCollectionResult: Int = 0

}
