/*
 * Loads a novel package and its paged chapters, then publishes the chapter pages with the package
 * header placed first. loadData starts the header request. Once that flow ends, whether it
 * succeeded or failed, the chapters are requested, so the header field is already set when the
 * separators are built. The stored header also feeds the two analytics calls, which do nothing
 * while it is null.
 */
package com.ixvotix.apps.ui.pack

import analytics2.sendEventBeginCheckout
import analytics2.sendEventPurchase
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.ixvotix.apps.core.model.novel.pack.NovelPackageItemDao
import app.common.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import app.result.Resource

class NovelPackageViewModel(
    private val novelPackageRepository: NovelPackageRepository
) : ViewModel() {
    /**
     * Both ids are passed to the repository when loadData runs, so they must be set before it.
     */
    var novelId = -1
    var packId = -1
    private val chapterListEvent = SingleLiveEvent<PagingData<PackListItem>>()
    val eventChapterListLiveData: LiveData<PagingData<PackListItem>> = chapterListEvent
    var header: NovelPackageItemDao? = null
    private var headerJob: Job? = null
    private var chapterJob: Job? = null

    private suspend fun loadChapter() {
        chapterJob?.cancel()
        // This is a child of the view model's Job, so the paging cache below is dropped when the
        // view model clears and when the next load cancels this job.
        val job = Job(viewModelScope.coroutineContext[Job])
        chapterJob = job
        novelPackageRepository.getNovelPackageChapterList(novelId, packId)
            .map { pagingData ->
                pagingData.map {
                    PackListItem.ChapterItem(it)
                }
            }
            .map { pagingData ->
                // The package header goes before the first chapter, once it is loaded
                pagingData.insertSeparators { before: PackListItem.ChapterItem?, after: PackListItem.ChapterItem? ->
                    when {
                        // Paging gives a null before only at the start of the list. So the header
                        // appears once, ahead of the first chapter, and is left out if none was
                        // stored.
                        before == null -> header?.let { PackListItem.HeaderItem(it) }
                        else -> null
                    }
                }
            }
            .cachedIn(CoroutineScope(viewModelScope.coroutineContext + job))
            .collectLatest { chapterListEvent.postValue(it) }
    }

    private fun loadHeader() {
        headerJob?.cancel()
        headerJob = novelPackageRepository.getNovelPackage(novelId, packId)
            .onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val packageItem = resource.data
                        if (packageItem != null) header = packageItem
                        else Timber.e("Load package id $packId data null")
                    }
                    else -> Timber.e("Load package id $packId error")
                }
            }
            .catch { }
            .onCompletion { loadChapter() }
            .launchIn(viewModelScope)
    }

    fun loadData() {
        loadHeader()
    }

    fun sendEventBeginCheckoutAnalytics() {
        val pkg = header ?: return
        pkg.sendEventBeginCheckout()
    }

    fun sendEventPurchaseAnalytics(transactionId: String) {
        val pkg = header ?: return
        pkg.sendEventPurchase(transactionId)
    }
}
