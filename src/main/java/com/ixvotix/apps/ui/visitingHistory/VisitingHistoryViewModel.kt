/*
 * Manages paged visiting history, its count, and a set of selected novel ids.
 * fetchAllVisitingHistory collects the pager on IO, and for each snapshot it refreshes the count
 * and publishes the data on the main thread. Both deletions report a number through
 * eventDeleteVisitingHistory. Results are exposed as read-only LiveData views of private
 * SingleLiveEvent fields.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.novel.history.NovelVisitingHistoryEntity
import com.ixvotix.apps.core.database.NovelVisitingDatabase
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class VisitingHistoryViewModel constructor(application : Application) : AndroidViewModel(application){

    private val appContext: Context = application
    /**
     * Registered under the CoroutineExceptionHandler key, so coroutines launched with it, here
     * only the fetch job, log their uncaught failures instead of crashing.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    /**
     * Mirrors selectedNovelIds.size after each add or remove, so selecting the same id twice still
     * counts once.
     */
    private var totalSelected : Int = 0
    private val selectedNovelIds = mutableSetOf<Int>()
    private var fetchJob: Job? = null

    private val fetchResult = SingleLiveEvent<PagingData<NovelVisitingHistoryEntity>>()
    private val historyCount = SingleLiveEvent<Int>()
    private val deleteResult = SingleLiveEvent<Int>()

    val eventGetAllVisitingHistorySuccess : LiveData<PagingData<NovelVisitingHistoryEntity>> = fetchResult
    val eventGetHistoryCount : LiveData<Int> = historyCount
    val eventDeleteVisitingHistory : LiveData<Int> = deleteResult

    /**
     * Returns the live set itself; changing it directly leaves totalSelected stale.
     */
    val novelIdsSelected : MutableSet<Int> get() = selectedNovelIds
    val totalVisitingHistorySelected : Int get() = totalSelected

    fun deleteAllVisitingHistory() {
        viewModelScope.launch {
            NovelVisitingDatabase.getInstance(appContext)
                .novelVisitingHistoryDao()
                .deleteAll()
            // Reports 0 after deleting everything, not the number of rows removed.
            deleteResult.value = 0
        }
    }

    fun deleteVisitingHistoryById() {
        viewModelScope.launch {
            val visitingHistoryDao = NovelVisitingDatabase.getInstance(appContext).novelVisitingHistoryDao()
            var totalsDeleteItems = 0
            // Sums the counts returned by deleteById for the current selection; for example, {3,
            // 7} returning 1 and 0 reports 1. The selection is not cleared afterwards.
            novelIdsSelected.forEach {
                totalsDeleteItems += visitingHistoryDao.deleteById(it)
            }
            deleteResult.value = totalsDeleteItems
        }
    }

    fun selectBookmarkItem(novelId : Int) {
        selectedNovelIds.add(novelId)
        totalSelected = selectedNovelIds.size
    }

    fun unselectBookmarkItem(novelId: Int) {
        selectedNovelIds.remove(novelId)
        totalSelected = selectedNovelIds.size
    }

    fun fetchAllVisitingHistory() {
        // This runs on IO inside viewModelScope. fetchJob keeps the handle, and exceptionHandler
        // logs failures.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val pager =  VisitingHistoryPager(NovelVisitingDatabase.getInstance(appContext))
            pager.execute().collectLatest { pagingData ->
                withContext(Dispatchers.Main) {
                    // This launches its own coroutine, so the count can arrive after the page
                    // data.
                    fetchVisitingHistoryCount()
                    fetchResult.value = pagingData
                }
            }
        }
    }

    private fun fetchVisitingHistoryCount() {
        viewModelScope.launch {
            val count = NovelVisitingDatabase.getInstance(appContext)
                .novelVisitingHistoryDao()
                .getCount()
            // A null count from the DAO is published as 0.
            count?.run {
               historyCount.value = count
            } ?: kotlin.run {
                historyCount.value = 0
            }
        }
    }
}
