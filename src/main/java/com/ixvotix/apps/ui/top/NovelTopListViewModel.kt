/*
 * Supplies paged top-list novels to a screen and keeps its UI selections across configuration
 * changes. getNovelTopList builds a new stream from the list repository for the given type and
 * categories, caches it in viewModelScope so collectors share loaded pages, and stores the latest
 * one. The category selection lives in a single mutable object that setCategorySelected updates in
 * place.
 */
package com.ixvotix.apps.ui.top

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.home.section.PromoteRepository
import app.novel.toplist.NovelTopListStream
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.ui.category.CategorySelectedItemDao
import kotlinx.coroutines.flow.Flow

class NovelTopListViewModel(
    application: Application,
    private val novelTopListRepository: NovelTopListStream,
    private val promoteRepository: PromoteRepository
) : AndroidViewModel(application) {

    private var novelTopListFlow: Flow<PagingData<BaseNovelPromoteListItemDao>>? = null
    var lastSeeMoreOrLessGroupOrderClicked = 0
    var categorySelected = CategorySelectedItemDao()
        private set
    var selectedCategoryIndex = 0

    fun getNovelTopList(
        type: String,
        mainCategory: Int,
        subCategory: Int
    ): Flow<PagingData<BaseNovelPromoteListItemDao>> {
        val stream = novelTopListRepository.getNovelTopListStream(
            promoteRepository,
            type,
            mainCategory,
            subCategory
        ).cachedIn(viewModelScope)
        novelTopListFlow = stream
        return stream
    }

    fun setCategorySelected(mainCategorySelected: Int, subCategorySelected: Int, categoryText: String) {
        // This mutates the existing object instead of replacing it, so anyone holding the
        // categorySelected reference sees the new values.
        categorySelected.apply {
            this.mainCategorySelected = mainCategorySelected
            this.subCategorySelected = subCategorySelected
            this.categoryText = categoryText
        }
    }
}
