/*
 * Holds a paged stream of novel products for one product type and tracks which products the user
 * has checked. getNovelProduct wraps the repository stream so that each mapped item updates
 * totalProduct and posts the total count, then caches the stream in viewModelScope. Selection
 * works in two modes. In select-all mode the excluded list holds unchecked ids; otherwise the
 * selected list holds checked ids. addProduct and removeProduct switch modes through setSelectAll
 * and setUnselectAll when a list fills up or empties, and those two clear both lists and post
 * one-shot events for the UI. productType lives in SavedStateHandle.
 */
package com.ixvotix.apps.ui.daldaLio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.daldaLio.NovelProductListItemDao
import app.common.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.daldalio.DaldaLioRepository

class DaldaLioProductListViewModel(
    application: Application,
    private val daldaLioListRepository: DaldaLioRepository,
    private val state: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Assigned only by getNovelProduct.
     */
    private lateinit var pagingFlow: Flow<PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>>
    private var lastProductType: Int = -1
    /**
     * Reads -1 when the saved state has no value. The setter writes only when the value differs
     * from lastProductType.
     */
    var productType: Int
        get() = state.get<Int>("productType") ?: -1
        set(value) {
            if (lastProductType != value) {
                lastProductType = value
                state["productType"] = value
            }
        }
    /**
     * Only one of these lists is used at a time. selectAllMode decides which one: excluded ids
     * while it is true, selected ids while it is false.
     */
    private val selectedProductIds: MutableList<Int> = mutableListOf()
    private val excludedProductIds: MutableList<Int> = mutableListOf()
    private var selectAllMode: Boolean = true
    var isCheckedAll: Boolean = true

    private val _eventSetSelectAll = SingleLiveEvent<Boolean>()
    val eventSetSelectAll: LiveData<Boolean> get() = _eventSetSelectAll
    private val _eventSetUnSelectAll = SingleLiveEvent<Boolean>()
    val eventSetUnSelectAll: LiveData<Boolean> get() = _eventSetUnSelectAll
    /**
     * Holds (product type, total items). It is set once from productType when the ViewModel is
     * built, then updated as paged items are mapped.
     */
    var totalProduct: Pair<Int, Int> = Pair(productType, 0)
    private val _eventSetTotalProduct = SingleLiveEvent<Pair<Int, Int>>()
    val eventSetTotalProduct: LiveData<Pair<Int, Int>> get() = _eventSetTotalProduct

    /**
     * Sends each PagingData from source through NovelProductCollector before it reaches the
     * downstream collector.
     */
    private class NovelProductFlow(
        private val source: Flow<PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>>,
        private val model: DaldaLioProductListViewModel
    ) : Flow<PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>> {
        override suspend fun collect(collector: FlowCollector<PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>>) {
            source.collect(NovelProductCollector(collector, model))
        }
    }

    private class NovelProductCollector<in T>(
        private val collector: FlowCollector<PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>>,
        private val model: DaldaLioProductListViewModel
    ) : FlowCollector<T> {
        /**
         * The map runs as items are loaded, not when emit is called, so totalProduct changes once
         * for each item that passes through.
         */
        override suspend fun emit(value: T) {
            @Suppress("UNCHECKED_CAST")
            val resource = (value as PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>).map {
                model.totalProduct = Pair(model.productType, it.second.totalItems)
                // The event carries (totalItems, productType), which is the reverse of
                // totalProduct's order. A total of zero posts nothing.
                if (it.second.totalItems != 0) {
                    model._eventSetTotalProduct.postValue(Pair(it.second.totalItems, model.productType))
                }
                Pair(it.first, it.second)
            }
            collector.emit(resource)
        }
    }

    /**
     * Each call builds a new stream with the current productType, so set productType first.
     */
    fun getNovelProduct(novelId:Int): Flow<PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>>{
        val data = NovelProductFlow(
            daldaLioListRepository.getDaldaLioListStream(
                novelId,
                productType
            ), this
        ).cachedIn(viewModelScope)
        pagingFlow = data
        return pagingFlow
    }

    /**
     * For example, 10 total with 3 excluded gives 7.
     */
    fun getProductCountByExclude(totalProducts: Int): Int = totalProducts - excludedProductIds.size

    fun isSelectAllMode(): Boolean = selectAllMode

    /**
     * Lists accept duplicates, so an id added twice counts twice. In select-all mode, excluding 5
     * of 5 items switches to unselect-all. In the other mode, selecting as many ids as the total
     * switches to select-all.
     */
    fun addProduct(productId:Int) {
        if (selectAllMode) {
            excludedProductIds.add(productId)
            if (getProductCountByExclude(totalProduct.second) == 0) {
                setUnselectAll()
            }
        } else {
            selectedProductIds.add(productId)
            if (selectedProductIds.size == totalProduct.second ){
                setSelectAll()
            }
        }
    }

    /**
     * Removes one occurrence of the id. An emptied list resets to the current mode's default.
     */
    fun removeProduct(productId:Int){
        if (selectAllMode) {
            excludedProductIds.remove(productId)
            if (excludedProductIds.isEmpty()) {
                setSelectAll()
            }
        } else {
            selectedProductIds.remove(productId)
            if (selectedProductIds.isEmpty()) {
                setUnselectAll()
            }
        }
    }

    /**
     * Returns the backing list itself, so it reflects later changes.
     */
    fun getProductIdsExcluded(): List<Int> {
        return excludedProductIds
    }

    fun getProductIdsSelected(): List<Int> {
        return selectedProductIds
    }

    /**
     * postValue delivers the event to observers on the main thread later, after both lists are
     * already cleared.
     */
    fun setSelectAll() {
        selectedProductIds.clear()
        excludedProductIds.clear()
        selectAllMode = true
        isCheckedAll = true
        _eventSetSelectAll.postValue(true)
    }

    fun setUnselectAll() {
        selectedProductIds.clear()
        excludedProductIds.clear()
        selectAllMode = false
        isCheckedAll = false
        _eventSetUnSelectAll.postValue(true)
    }
}
