/*
 * Builds a paged, cached stream of novel search results for a keyword and filter, and the selected
 * tab decides which novel field the keyword searches. The repository emits pairs: the first part
 * carries the total result count, and the second is wrapped as a list item. The item mapping
 * stores that total in a shared field, and the separator step then reads it to decide on a header
 * and footer. The result is cached in the view model scope.
 */
package com.ixvotix.apps.ui.searchResult.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.home.section.PromoteRepository
import app.novel.field.NovelField
import app.search2.SearchRepository
import app.search3.NovelListItem
import com.ixvotix.apps.core.model.filter.FilterNovelChoiceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchNovelResultListViewModel constructor(
    application: Application,
    private val searchRepository: SearchRepository,
    private val promoteRepository: PromoteRepository
) : AndroidViewModel(application) {

    /**
     * Written during item mapping and read by the separator lambda, so it holds the most recent
     * total seen; it stays 0 until a page has been mapped.
     */
    var totalSearchResult: Int = 0

    /**
     * Search With Filters
     * */
    fun getSearchNovelResultList(
        filter: FilterNovelChoiceItem,
        tabPosition: Int, // = Tab POSITION
        keyword: String
    ): Flow<PagingData<NovelListItem>> {
        val param = mutableMapOf<String, String>().apply {
            // Tabs 0 to 3 search title, writer, description or tags; any other position leaves the
            // map empty, so no keyword is sent.
            when (tabPosition) {
                0 -> {
                    NovelField.TITLE.let {
                        put(it.type, keyword)
                    }
                }
                1 -> {
                    NovelField.WRITER.let {
                        put(it.type, keyword)
                    }
                }
                2 -> {
                    NovelField.DESCRIPTION.let {
                        put(it.type, keyword)
                    }
                }
                3 -> {
                    NovelField.TAGS.let {
                        put(it.type, keyword)
                    }
                }
            }
        }
        return searchRepository.getSearchNovelResultList(
            promoteRepository, filter,
            param
        ).map {
            it.map { item ->
                this.totalSearchResult = item.first.totalItems
                NovelListItem.NovelItem(item.second)
            }
        }.map {
            it.insertSeparators { before, after ->
                when {
                    // A footer goes after the last item only when the total exceeds 20; for
                    // example, 21 results get a footer and 20 do not.
                    after == null && totalSearchResult > 20 && before != null -> {
                        // we're at the end of the list
                        NovelListItem.SeparatorFooterSearchResultItem("")
                    }
                    // A header showing the total goes before the first item; it reads the total
                    // set by the earlier mapping of the same page.
                    before == null && totalSearchResult > 0 && after != null -> {
                        // we're at the beginning of the list
                        NovelListItem.SeparatorHeaderTotalSearchResultItem(totalSearchResult)
                    }
                    else -> {
                        // Returning null inserts no separator between two items.
                        null
                    }
                }
            }
        }.cachedIn(viewModelScope)
    }
}
