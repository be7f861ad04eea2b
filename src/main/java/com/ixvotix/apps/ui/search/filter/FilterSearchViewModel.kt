/*
 * Holds the filter choices for three kinds of search: novels, ebooks and collections. Each kind
 * keeps a committed filter and a temporary working copy. Chip and category setters write only into
 * the working copy of the current type. confirm copies it into the committed filter, and
 * initFilter throws unconfirmed edits away by copying the committed one back. Changes of search
 * type, keyword and dialog state reach the screen through LiveData events, posted with postValue
 * so they can be sent from any thread.
 */
package com.ixvotix.apps.ui.search.filter

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import analytics2.deepCopy
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.common.CategoryItemDao
import app.novel3.NovelStatusFilter
import com.ixvotix.apps.core.model.filter.FilterCollectionChoiceItem
import com.ixvotix.apps.core.model.filter.FilterEbookChoiceItem
import com.ixvotix.apps.core.model.filter.FilterNovelChoiceItem
import app.novel3.LengthFilter
import filteroption.OrderBy
import filteroption.RatingType
import filteroption.SaleType
import com.ixvotix.apps.core.model.searchHistory.SearchType

/**
 * Ties the filter state to the Application, so one instance can be shared by every fragment that
 * asks for it at activity scope.
 */
class FilterSearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Application context is kept only for getString calls; it lives as long as the process,
     * so holding it does not pin an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private val context: Context = application

    /**
     * The committed novel filter: the one confirm has accepted. Only confirm, reset and a category
     * sync from an ebook confirm replace or change it.
     */
    private var filterNovelChoiceItem = FilterNovelChoiceItem()

    fun getFilterNovelChoiceItem(): FilterNovelChoiceItem {
        return filterNovelChoiceItem
    }

    /**
     * The working copy that the chip setters and setCategory edit. It starts as a deepCopy of the
     * committed filter, so edits stay apart until confirm.
     */
    private var tempFilterNovelChoiceItem: FilterNovelChoiceItem? =
        filterNovelChoiceItem.deepCopy()

    fun getTempFilterNovelChoiceItem(): FilterNovelChoiceItem? {
        return tempFilterNovelChoiceItem
    }

    private var filterEbookChoiceItem = FilterEbookChoiceItem()

    fun getFilterEbookChoiceItem(): FilterEbookChoiceItem {
        return filterEbookChoiceItem
    }

    private var tempFilterEbookChoiceItem: FilterEbookChoiceItem? =
        filterEbookChoiceItem.deepCopy()

    fun getTempFilterEbookChoiceItem(): FilterEbookChoiceItem? {
        return tempFilterEbookChoiceItem
    }

    private var filterCollectionChoiceItem = FilterCollectionChoiceItem()

    fun getFilterCollectionChoiceItem(): FilterCollectionChoiceItem {
        return filterCollectionChoiceItem
    }

    private var tempFilterCollectionChoiceItem: FilterCollectionChoiceItem? =
        filterCollectionChoiceItem.deepCopy()

    fun getTempFilterCollectionChoiceItem(): FilterCollectionChoiceItem? {
        return tempFilterCollectionChoiceItem
    }

    private var type: SearchType = SearchType.NOVEL

    fun getType(): SearchType {
        return type
    }

    /**
     * Starts with the novel label to match the NOVEL default of type; after that, setSearchType
     * keeps the two in step.
     */
    private var textType: String = context.getString(R.string.episodic_novel)

    fun getTextType(): String {
        return textType
    }

    private val _eventUpdateLabelSearchType = SingleLiveEvent<String>()
    val eventUpdateLabelSearchType: LiveData<String> get() = _eventUpdateLabelSearchType

    private val _eventUpdateHintSearchType = SingleLiveEvent<String>()
    val eventUpdateHintSearchType: LiveData<String> get() = _eventUpdateHintSearchType

    private val _eventOpenSearchResult = SingleLiveEvent<SearchType>()
    val eventOpenSearchResult: LiveData<SearchType> get() = _eventOpenSearchResult

    /**
     * Unlike the other events, this is a plain MutableLiveData, so a newly attached observer
     * receives the last posted value again.
     */
    private val _eventConfirmFilter = MutableLiveData<Boolean>()
    val eventConfirmFilter: LiveData<Boolean> get() = _eventConfirmFilter

    private val resetEnabled = SingleLiveEvent<Boolean>()

    private var selectedCategoryIndex: Int = 0

    fun getSelectedCategoryIndex(): Int {
        return selectedCategoryIndex
    }

    private var lastSeeMoreGroupOrderClicked = 0

    fun getLastSeeMoreGroupOrderClicked(): Int {
        return lastSeeMoreGroupOrderClicked
    }

    private val _eventUpdateKeyword = SingleLiveEvent<String>()
    val eventUpdateKeyword: LiveData<String> get() = _eventUpdateKeyword

    /**
     * The field is set at once, so getKeyword sees the new text right away, while observers get it
     * later on the main thread.
     */
    fun setKeyword(value: String) {
        keyword = value
        _eventUpdateKeyword.postValue(value)
    }

    private var keyword: String = ""

    fun getKeyword() = keyword

    // Posts whether the active filter of the current type still equals its defaults
    private fun updateResetEnabled() {
        when (type) {
            SearchType.NOVEL -> {
                resetEnabled.postValue(getFilterNovelChoiceItem() == FilterNovelChoiceItem())
            }
            SearchType.EBOOK -> {
                resetEnabled.postValue(getFilterEbookChoiceItem() == FilterEbookChoiceItem())
            }
            SearchType.COLLECTION -> {
                resetEnabled.postValue(getFilterCollectionChoiceItem() == FilterCollectionChoiceItem())
            }
            else -> {
                /* no op */
            }
        }
    }

    private val _eventOpenGroupCategoryList = SingleLiveEvent<Bundle>()
    val eventOpenGroupCategoryList: LiveData<Bundle> get() = _eventOpenGroupCategoryList

    private val _eventOpenFilterChoice = SingleLiveEvent<Boolean>()
    val eventOpenFilterChoice: LiveData<Boolean> get() = _eventOpenFilterChoice

    private val _eventCloseDialog = SingleLiveEvent<Boolean>()
    val eventCloseDialog: LiveData<Boolean> get() = _eventCloseDialog

    fun close() {
        _eventCloseDialog.postValue(true)
    }

    /**
     * Takes a deepCopy of the current type's working copy as the new committed filter, so later
     * edits to the working copy cannot change it. Novel and ebook share the chosen category:
     * confirming one writes the same category object into the other's committed filter.
     * Collections have no category. If the working copy is null, nothing is replaced, but the
     * confirm event is still posted.
     */
    fun confirm() {
        when (type) {
            SearchType.NOVEL -> {
                getTempFilterNovelChoiceItem()?.deepCopy<FilterNovelChoiceItem>()?.let {
                    filterNovelChoiceItem = it
                    filterEbookChoiceItem.categoryItem = it.categoryItem
                }
            }
            SearchType.EBOOK -> {
                getTempFilterEbookChoiceItem()?.deepCopy<FilterEbookChoiceItem>()?.let {
                    filterEbookChoiceItem = it
                    filterNovelChoiceItem.categoryItem = it.categoryItem
                }
            }
            SearchType.COLLECTION -> {
                getTempFilterCollectionChoiceItem()?.deepCopy<FilterCollectionChoiceItem>()?.let {
                    filterCollectionChoiceItem = it
                }
            }
            else -> {
                /* no op */
            }
        }
        // The confirm event is posted after the committed filter changes, so observers that read
        // it on delivery see the new values.
        _eventConfirmFilter.postValue(true)
        updateResetEnabled()
    }

    /**
     * Returns the category being edited for the current type. It is null for COLLECTION and for
     * any other type, because those filters carry no category here.
     */
    fun getTempCategory(): CategoryItemDao? {
        return when (type) {
            SearchType.NOVEL -> {
                getTempFilterNovelChoiceItem()?.categoryItem
            }
            SearchType.EBOOK -> {
                getTempFilterEbookChoiceItem()?.categoryItem
            }
            else -> {
                /* no op */
                null
            }
        }
    }

    /**
     * Call this before opening the filter editor. It replaces only the current type's working copy
     * with a fresh deepCopy of the committed filter, which drops edits that were never confirmed.
     * The other types keep their working copies.
     */
    fun initFilter() {
        when (type) {
            SearchType.NOVEL -> {
                tempFilterNovelChoiceItem = filterNovelChoiceItem.deepCopy()
            }
            SearchType.EBOOK -> {
                tempFilterEbookChoiceItem = filterEbookChoiceItem.deepCopy()
            }
            SearchType.COLLECTION -> {
                tempFilterCollectionChoiceItem = filterCollectionChoiceItem.deepCopy()
            }
            else -> {
                /* no op */
            }
        }
    }

    fun openFilterChoice() {
        _eventOpenFilterChoice.postValue(true)
    }

    fun openGroupCategoryList(bundle: Bundle) {
        _eventOpenGroupCategoryList.postValue(bundle)
    }

    /**
     * Clears the committed filters and working copies of all three types at once. It posts no
     * event and does not update the reset state, and it leaves type and keyword unchanged.
     */
    fun reset() {
        filterNovelChoiceItem = FilterNovelChoiceItem()
        tempFilterNovelChoiceItem = FilterNovelChoiceItem()
        filterEbookChoiceItem = FilterEbookChoiceItem()
        tempFilterEbookChoiceItem = FilterEbookChoiceItem()
        filterCollectionChoiceItem = FilterCollectionChoiceItem()
        tempFilterCollectionChoiceItem = FilterCollectionChoiceItem()
    }

    /**
     * Both branches write to both working copies, so a category picked under NOVEL is also pending
     * for EBOOK, and the other way round. Each one gets its own deepCopy, so later edits to one do
     * not reach the other.
     */
    fun setCategory(categoryItemDao: CategoryItemDao) {
        when (type) {
            SearchType.NOVEL -> {
                getTempFilterNovelChoiceItem()?.categoryItem = categoryItemDao.deepCopy()
                getTempFilterEbookChoiceItem()?.categoryItem = categoryItemDao.deepCopy()
            }
            SearchType.EBOOK -> {
                getTempFilterNovelChoiceItem()?.categoryItem = categoryItemDao.deepCopy()
                getTempFilterEbookChoiceItem()?.categoryItem = categoryItemDao.deepCopy()
            }
            else -> {
                /* no op */
            }
        }
    }

    /**
     * Maps a chip id to a SaleType in the ebook working copy, whatever the current type is. An id
     * not listed here falls back to ALL.
     */
    fun setEbookSaleType(id: Int) {
        getTempFilterEbookChoiceItem()?.let { item ->
            item.saleType = when (id) {
                R.id.chipEbookTypeAll -> {
                    SaleType.ALL
                }
                R.id.chipEbookTypeDiscount -> {
                    SaleType.DISCOUNT
                }
                R.id.chipEbookTypeFree -> {
                    SaleType.FREE
                }
                else -> {
                    SaleType.ALL
                }
            }
        }
    }

    /**
     * Writes to the novel working copy whatever the current type is. An unknown chip id resets the
     * value to ALL instead of leaving it unchanged.
     */
    fun setEndType(id: Int) {
        getTempFilterNovelChoiceItem()?.let { item ->
            item.endType = when (id) {
                R.id.chipEndTypeAll -> {
                    NovelStatusFilter.ALL
                }
                R.id.chipEndTypeContinue -> {
                    NovelStatusFilter.CONTINUE
                }
                R.id.chipEndTypeEnded -> {
                    NovelStatusFilter.ENDED
                }
                else -> {
                    NovelStatusFilter.ALL
                }
            }
        }
    }

    fun setLastSeeMoreGroupOrderClicked(value: Int) {
        lastSeeMoreGroupOrderClicked = value
    }

    /**
     * Like setEndType, this writes only to the novel working copy. An unknown id gives
     * LengthFilter.ALL.
     */
    fun setNovelType(id: Int) {
        getTempFilterNovelChoiceItem()?.let { item ->
            item.novelType = when (id) {
                R.id.chipNovelTypeAll -> {
                    LengthFilter.ALL
                }
                R.id.chipNovelTypeLong -> {
                    LengthFilter.LONG
                }
                R.id.chipNovelTypeShort -> {
                    LengthFilter.SHORT
                }
                else -> {
                    LengthFilter.ALL
                }
            }
        }
    }

    /**
     * The same chip ids stand for different OrderBy values for each type. For example,
     * chipOrderByLastUpdate gives LAST_UPDATE for NOVEL but DESCENDING for EBOOK and COLLECTION.
     * The fallbacks also differ. chipOrderByOldToNew under NOVEL is not matched, so it gives
     * LAST_UPDATE. chipOrderByView under COLLECTION gives ASCENDING.
     */
    fun setOrderBy(id: Int) {
        when (type) {
            SearchType.NOVEL -> {
                getTempFilterNovelChoiceItem()?.let { item ->
                    item.orderBy = when {
                        id == R.id.chipOrderByLastUpdate -> {
                            OrderBy.LAST_UPDATE
                        }
                        id == R.id.chipOrderByView -> {
                            OrderBy.VISITOR
                        }
                        else -> {
                            OrderBy.LAST_UPDATE
                        }
                    }
                }
            }
            SearchType.EBOOK -> {
                getTempFilterEbookChoiceItem()?.let { item ->
                    item.orderBy = when (id) {
                        R.id.chipOrderByLastUpdate -> {
                            OrderBy.DESCENDING
                        }
                        R.id.chipOrderByOldToNew -> {
                            OrderBy.ASCENDING
                        }
                        R.id.chipOrderByView -> {
                            OrderBy.POPULAR
                        }
                        else -> {
                            OrderBy.ASCENDING
                        }
                    }
                }
            }
            SearchType.COLLECTION -> {
                getTempFilterCollectionChoiceItem()?.let { item ->
                    item.orderBy = when (id) {
                        R.id.chipOrderByLastUpdate -> {
                            OrderBy.DESCENDING
                        }
                        R.id.chipOrderByOldToNew -> {
                            OrderBy.ASCENDING
                        }
                        else -> {
                            OrderBy.ASCENDING
                        }
                    }
                }
            }
            else -> {
                /* no op */
            }
        }
    }

    /**
     * Novel and ebook use the same chip-to-rating mapping, with ALL for unknown ids. Under
     * COLLECTION the call does nothing.
     */
    fun setRatingType(id: Int) {
        when (type) {
            SearchType.NOVEL -> {
                getTempFilterNovelChoiceItem()?.let { item ->
                    item.ratingType = when (id) {
                        R.id.chipRatingTypeAll -> {
                            RatingType.ALL
                        }
                        R.id.chipRatingTypeNC -> {
                            RatingType.NC
                        }
                        R.id.chipRatingTypePG -> {
                            RatingType.PG
                        }
                        else -> {
                            RatingType.ALL
                        }
                    }
                }
            }
            SearchType.EBOOK -> {
                getTempFilterEbookChoiceItem()?.let { item ->
                    item.ratingType = when (id) {
                        R.id.chipRatingTypeAll -> {
                            RatingType.ALL
                        }
                        R.id.chipRatingTypeNC -> {
                            RatingType.NC
                        }
                        R.id.chipRatingTypePG -> {
                            RatingType.PG
                        }
                        else -> {
                            RatingType.ALL
                        }
                    }
                }
            }
            else -> {
                /* no op */
            }
        }
    }

    /**
     * Assigns type first, so that updateResetEnabled at the end checks the newly chosen type.
     * NOVEL and EBOOK share the same hint text.
     */
    fun setSearchType(type: SearchType) {
        this.type = type
        when (type) {
            SearchType.NOVEL -> {
                context.getString(R.string.episodic_novel).let { label ->
                    textType = label
                    _eventUpdateLabelSearchType.postValue(label)
                    _eventUpdateHintSearchType.postValue(context.getString(R.string.search_by_novel_title))
                }
            }
            SearchType.EBOOK -> {
                context.getString(R.string.ebook_novel).let { label ->
                    textType = label
                    _eventUpdateLabelSearchType.postValue(label)
                    _eventUpdateHintSearchType.postValue(context.getString(R.string.search_by_novel_title))
                }
            }
            SearchType.COLLECTION -> {
                context.getString(R.string.title_collection).let { label ->
                    textType = label
                    _eventUpdateLabelSearchType.postValue(label)
                    _eventUpdateHintSearchType.postValue(context.getString(R.string.search_by_collection_title))
                }
            }
            else -> {
                /* no op */
            }
        }
        // Posted for every type, including ones with no label branch, so the result screen opens
        // even when the label and hint stay unchanged.
        _eventOpenSearchResult.postValue(this.type)
        updateResetEnabled()
    }

    fun setSelectedCategoryIndex(value: Int) {
        selectedCategoryIndex = value
    }
}
