/*
 * Holds the novel filter state in two layers. Temporary values are edited by the chip handlers and
 * the category picker. Applied values change only when useFilter copies the temporaries over, and
 * setUpTempValue copies the other way, overwriting any edits that were never applied. Dialog,
 * navigation and reset requests go out through SingleLiveEvent fields that are exposed as
 * read-only LiveData. Only assigning a whole new categoryTemp object is published through
 * categoryTempLiveData.
 */
package com.ixvotix.apps.ui.filter

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.SingleLiveEvent
import app.novel3.LengthFilter
import app.novel3.NovelStatusFilter
import app.novel3.RankingSortField

import com.ixvotix.apps.R
import com.ixvotix.apps.ui.category.CategorySelectedItemDao
import com.ixvotix.apps.ui.filter.model.FilterNovelViewState

class FilterViewModel : ViewModel() {


    val categoryTempLiveData: MutableLiveData<CategorySelectedItemDao> by lazy {
        MutableLiveData()
    }
    /**
     * The setter posts only when the property is reassigned, as resetMainFilter does.
     * setCategorySelected and setUpTempValue change fields of the existing object and post
     * nothing.
     */
    var categoryTemp: CategorySelectedItemDao = CategorySelectedItemDao()
        set(value) {
            field = value
            categoryTempLiveData.postValue(value)
        }

    /**
     * A separate instance from categoryTemp. Values move between the two field by field, so
     * editing the temporary category never changes the applied one.
     */
    val categoryUserSelect: CategorySelectedItemDao = CategorySelectedItemDao()
    private var typeTemp = LengthFilter.ALL
    private var statusTemp = NovelStatusFilter.ALL
    private var sortByTemp = RankingSortField.LAST_UPDATE

    var typeSelect = LengthFilter.ALL
        private set

    var statusSelect = NovelStatusFilter.ALL
        private set

    var sortBySelect = RankingSortField.LAST_UPDATE
        private set


    /**
     * Reflects the applied status, not the one being edited.
     */
    val filterEndType: NovelStatusFilter?
        get() = statusSelect

    private val _eventOpenGroupCategoryList = SingleLiveEvent<Bundle>()
    val eventOpenGroupCategoryList: LiveData<Bundle>
        get() = _eventOpenGroupCategoryList

    private val _eventOpenFilterChoice = SingleLiveEvent<Boolean>()

    val eventOpenFilterChoice: LiveData<Boolean>
        get() = _eventOpenFilterChoice

    private val _eventDismissDialog = SingleLiveEvent<Boolean>()

    val eventDismissDialog: LiveData<Boolean>
        get() = _eventDismissDialog

    private val _eventResetFilter = SingleLiveEvent<Boolean>()

    val eventResetFilter: LiveData<Boolean>
        get() = _eventResetFilter


    var selectedCategoryIndex = 0

    var lastSeeMoreGroupOrderClicked = 0

    /**
     * Built anew on each read from the temporary values, so it shows edits before they are
     * applied.
     */
    val selectedTempFilterState: FilterNovelViewState
        get() = FilterNovelViewState(categoryTemp, typeTemp, statusTemp, sortByTemp)

    /**
     * postValue lets these event methods be called from any thread; observers receive the value on
     * the main thread.
     */
    fun dismissDialog() {
        _eventDismissDialog.postValue(true)
    }

    fun openFilterChoice() {
        _eventOpenFilterChoice.postValue(true)
    }

    fun openGroupCategoryList(bundle: Bundle) {
        _eventOpenGroupCategoryList.postValue(bundle)
    }

    fun resetFilter() {
        _eventResetFilter.postValue(true)
    }

    /**
     * Resets only the temporary layer; the applied filter keeps its values until useFilter runs.
     * Assigning a new category object goes through the categoryTemp setter and its LiveData post.
     */
    fun resetMainFilter() {
        typeTemp = LengthFilter.ALL
        statusTemp = NovelStatusFilter.ALL
        sortByTemp = RankingSortField.LAST_UPDATE
        categoryTemp = CategorySelectedItemDao(0, -1, "นิยายทั้งหมด")
    }


    fun setCategorySelected(
        mainCategorySelected: Int,
        subCategorySelected: Int,
        categoryText: String
    ) {
        categoryTemp.apply {
            this.mainCategorySelected = mainCategorySelected
            this.subCategorySelected = subCategorySelected
            this.categoryText = categoryText
        }
    }

    /**
     * Maps a chip id to a sort field. For example, chipSortByView gives VISITOR, and any unlisted
     * id falls back to LAST_UPDATE.
     */
    fun setSortBy(id: Int) {
        sortByTemp = when (id) {
            R.id.chipSortByLastUpdate -> RankingSortField.LAST_UPDATE
            R.id.chipSortByView -> RankingSortField.VISITOR
            else -> RankingSortField.LAST_UPDATE
        }
    }

    /**
     * Unlisted ids give ALL, the same result as chipNovelStatusAll.
     */
    fun setStatus(id: Int) {
        statusTemp = when (id) {
            R.id.chipNovelStatusAll -> NovelStatusFilter.ALL
            R.id.chipNovelStatusNotOverYet -> NovelStatusFilter.CONTINUE
            R.id.chipNovelStatusOver -> NovelStatusFilter.ENDED
            else -> NovelStatusFilter.ALL
        }
    }

    /**
     * Unlisted ids give ALL, the same result as chipNovelTypeAll.
     */
    fun setType(id: Int) {
        typeTemp = when (id) {
            R.id.chipNovelTypeAll -> LengthFilter.ALL
            R.id.chipNovelTypeLong -> LengthFilter.LONG
            R.id.chipNovelTypeShort -> LengthFilter.SHORT
            else -> LengthFilter.ALL
        }
    }

    // Copies the applied filter back into the temporary selection
    fun setUpTempValue() {
        typeTemp = typeSelect
        statusTemp = statusSelect
        sortByTemp = sortBySelect

        categoryTemp.apply {
            mainCategorySelected = categoryUserSelect.mainCategorySelected
            subCategorySelected = categoryUserSelect.subCategorySelected
            categoryText = categoryUserSelect.categoryText
        }
    }

    // Applies the temporary selection as the user's filter
    fun useFilter() {

        typeSelect = typeTemp
        statusSelect = statusTemp
        sortBySelect = sortByTemp
        categoryUserSelect.apply {
            mainCategorySelected = categoryTemp.mainCategorySelected
            subCategorySelected = categoryTemp.subCategorySelected
            categoryText = categoryTemp.categoryText
        }

    }


}
