/*
 * Holds the see-all screen's arguments, which the activity fills from its launch extras, and
 * exposes a paged list from the repository for each list type, cached in the view model's scope.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class EbookSeriesSeeAllViewModel @Inject constructor(
    application: Application,
    private val ebookSeriesSeeAllRepository: EbookSeriesRepository
) : AndroidViewModel(application) {

    var novelTitle = ""
    var ebookId = -1
    var novelId = -1
    var seeAllType = EbookSeriesListType.EBOOK_SERIES_LIST
    var isFirstNested = false

    /**
     * Each read calls the repository with the id held at that moment, so the ids must be set
     * before the flow is read; -1 marks an id that was never set.
     */
    val seriesEbook: Flow<PagingData<EbookCollectionItemDao>>
        get() = ebookSeriesSeeAllRepository.getSeriesEbook(novelId).cachedIn(viewModelScope)

    val similarEbook: Flow<PagingData<EbookCollectionItemDao>>
        get() = ebookSeriesSeeAllRepository.getSimilarEbook(ebookId).cachedIn(viewModelScope)

    val recommendEbook: Flow<PagingData<EbookCollectionItemDao>>
        get() = ebookSeriesSeeAllRepository.getRecommendEbook().cachedIn(viewModelScope)
}
