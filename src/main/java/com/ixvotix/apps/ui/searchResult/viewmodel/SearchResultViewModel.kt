/*
 * Builds the paged list of novel search results. The query fields on this view model are combined
 * with the user's category, length, status and sort choices into a SearchObject. That object is
 * handed to the search stream along with the promote repository. Each paged item arrives as a pair
 * whose second part carries the total count, which is stored before header and footer separators
 * are added. Fields must be set before calling getSearchResultList, since createSearchObject reads
 * them at that moment.
 */
package com.ixvotix.apps.ui.searchResult.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import com.ixvotix.apps.ui.category.CategorySelectedItemDao
import com.ixvotix.apps.ui.searchResult.SearchResultStream

import app.novel3.LengthFilter
import app.novel3.NovelStatusFilter
import app.novel3.RankingSortField

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import app.search3.NovelListItem

import app.home.section.PromoteRepository

import app.api3.AutocompleteStore
import app.api3.SearchObject

class SearchResultViewModel(
        private val searchResultRepository: SearchResultStream,
        private val promoteRepository: PromoteRepository
) : ViewModel() {

    private var genre: String = ""
    private var keyword: String = ""
    private var characterName: String = ""
    var title: String = ""
        set(value) {
            // An empty title or the current title is ignored, so nothing is stored or saved again.
            if (value.isNotEmpty() && field != value) {
                field = value
                // save title search to database
                saveTitleSearchToDatabase()
            }
        }

    var totalSearchResult: Int = 0
    var writerName: String = ""
    var `abstract`: String = ""
    var tag: String = ""

    fun getSearchResultList(
            categoryUserSelect: CategorySelectedItemDao,
            typeSelect: LengthFilter,
            statusSelect: NovelStatusFilter,
            sortBySelect: RankingSortField
    ): Flow<PagingData<NovelListItem>> = searchResultRepository.getSearchResultListStream(
            promoteRepository,
            createSearchObject(
                    categoryUserSelect.mainCategorySelected,
                    categoryUserSelect.subCategorySelected,
                    typeSelect,
                    statusSelect,
                    sortBySelect
            )
    )
            .map {
                it.map { pair ->
                    totalSearchResult = pair.second.totalItems
                    NovelListItem.NovelItem(pair.first)
                }
            }
            .map {separator->
                separator.insertSeparators { before: NovelListItem.NovelItem?, after: NovelListItem.NovelItem? ->
                    when {
                        // A footer goes after the last item only when the total exceeds 20. For
                        // example, 21 results get a footer and 20 do not.
                        after == null && totalSearchResult > 20 -> {
                            NovelListItem.SeparatorFooterSearchResultItem("")
                        }
                        // A header with the total goes before the first item only when there is
                        // more than one result, so a single result shows no header.
                        before == null && totalSearchResult > 1 -> {
                            NovelListItem.SeparatorHeaderTotalSearchResultItem(totalSearchResult)
                        }
                        else -> null
                    }
                }
            }
            .cachedIn(viewModelScope)

    fun createSearchObject(
            mainFilter: Int,
            subFilter: Int,
            novelTypeFilter: LengthFilter,
            endTypeFilter: NovelStatusFilter,
            sortByFilter: RankingSortField
    ) = SearchObject(
            title,
            writerName,
            `abstract`,
            genre,
            keyword,
            characterName,
            tag,
            mainFilter,
            subFilter,
            novelTypeFilter,
            endTypeFilter,
            sortByFilter
    )

    private fun saveTitleSearchToDatabase() {
        // The save runs in a coroutine that is not awaited, so the setter returns before it
        // finishes.
        viewModelScope.launch { AutocompleteStore.getInstance().createOrPoke(title) }
    }
}
