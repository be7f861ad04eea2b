/*
 * Holds the state of the see-more ebook screen: the novel id and title set by the activity, the
 * chosen sort index and the two sort labels for a drop-down. getEbookListByPage asks
 * EbookListRepository for a paged flow of string and item pairs for storyId in the given order,
 * cached in viewModelScope so loaded pages survive configuration changes. setUpInfo stores a title
 * and fires the event the activity uses to refresh its bar.
 */
package com.ixvotix.apps.ui.ebook

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import kotlinx.coroutines.flow.Flow
import app.common.SingleLiveEvent
import app.ebook.repository.EbookListRepository

class NovelSeeMoreEbookViewModel @ViewModelInject constructor(
    private val application: Application,
    private val ebookListRepository: EbookListRepository
) : AndroidViewModel(application) {

    /**
     * Read only when getEbookListByPage runs, so it must be set before that call.
     */
    var storyId: Int = 0

    private var ebookListFlow: Flow<PagingData<Pair<String, EbookCollectionItemDao>>>? = null

    /**
     * Index into seeMoreEbookSeriesDropDownList; 0 selects the first label.
     */
    var selectedEbookSeriesDropDown: Int = 0

    var title: String = ""

    /**
     * The labels are resolved once, when the view model is built.
     */
    val seeMoreEbookSeriesDropDownList: List<String> = listOf(
        application.getString(R.string.order_by_book_number),
        application.getString(R.string.order_by_update),
    )

    /**
     * Kept private and exposed only as LiveData, so only this class can post to it.
     */
    private val ebookInfoSuccessEvent = SingleLiveEvent<String>()

    val getEbookInfoSuccessLiveData: LiveData<String>
        get() = ebookInfoSuccessEvent

    fun getEbookListByPage(selectedOrderAction: Int): Flow<PagingData<Pair<String, EbookCollectionItemDao>>> {
        // Each call builds and caches a new flow and replaces the stored one, so collectors should
        // follow the latest.
        ebookListFlow = ebookListRepository.getEbookListByPage(storyId, selectedOrderAction)
            .cachedIn(viewModelScope)
        return ebookListFlow as Flow<PagingData<Pair<String, EbookCollectionItemDao>>>
    }

    fun setUpInfo(titleEbook: String) {
        title = titleEbook
        // postValue works from any thread; title is set first, so an observer reading it on
        // delivery sees the new value.
        ebookInfoSuccessEvent.postValue(titleEbook)
    }
}
