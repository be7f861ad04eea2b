/*
 * Builds a Paging flow of search results. The factory lambda creates a new paging source for each
 * generation from the service, the given repository and the search object, using a page size of 20
 * and no placeholders.
 */
package com.ixvotix.apps.ui.searchResult

import com.ixvotix.apps.data.api.NovelService
import app.api3.SearchObject
import app.home.section.PromoteRepository
import androidx.paging.PagingConfig
import androidx.paging.Pager

class SearchResultStream(
    private val novelService: NovelService
) {

    fun getSearchResultListStream(
        promoteRepository: PromoteRepository,
        searchObject: SearchObject
    ) =
        Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            )
        ) {
            SearchResultPagingSource(
                novelService,
                promoteRepository,
                searchObject
            )
        }.flow
}
