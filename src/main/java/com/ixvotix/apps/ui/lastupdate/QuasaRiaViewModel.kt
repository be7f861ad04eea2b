/*
 * Exposes a paged stream of promoted novel list items for the screen. Each call to getQuasaRiaList
 * asks the pager factory for a stream filtered by type, main and sub category, sort order, novel
 * type and end status, and passes the promote repository along. The result is cached in
 * viewModelScope, so new collectors get pages already loaded instead of starting a new load.
 */
package com.ixvotix.apps.ui.lastupdate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.home.section.PromoteRepository
import app.novel.paging.QuasaRiaPagerFactory
import app.novel3.NovelStatusFilter
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import androidx.paging.cachedIn

class QuasaRiaViewModel(
    application: Application,
    private val quasaRiaListRepository: QuasaRiaPagerFactory,
    private val promoteRepository: PromoteRepository
) : AndroidViewModel(application) {

    /**
     * Assigned only inside getQuasaRiaList, so reading it before the first call throws.
     */
    private lateinit var cachedQuasaRiaList: Flow<PagingData<BaseNovelPromoteListItemDao>>

    fun getQuasaRiaList(
        type: String,
        mainCategory: Int,
        subCategory: Int,
        sortBy: String,
        novelType: String,
        endType: NovelStatusFilter
    ): Flow<PagingData<BaseNovelPromoteListItemDao>> {
        // Every call builds a fresh stream and overwrites the previous field value. Calling this
        // again for each collection restarts paging from the first page. Reusing the returned flow
        // keeps the pages cached until viewModelScope is cancelled.
        cachedQuasaRiaList = quasaRiaListRepository.getQuasaRiaListStream(
            promoteRepository,
            type,
            mainCategory,
            subCategory,
            sortBy,
            novelType,
            endType
        ).cachedIn(viewModelScope)
        return cachedQuasaRiaList
    }

}
