/*
 * Backs a search history screen by merging three streams into one SearchHistoryViewState: the
 * current user's stored history, recommended trend keywords and promote items. History arrives as
 * a Flow from GetSearchHistory turned into LiveData, while trends and promotes are loaded into
 * MutableLiveData holders at construction and again on loadData. A lazily built MediatorLiveData
 * combines them, so its sources are attached only when the view state is first requested.
 * Construction first launches a one-time move of old autocomplete keywords into the history, then
 * starts both loads; saves and deletes each launch a coroutine in viewModelScope and return at
 * once.
 */
package com.ixvotix.apps.ui.searchHistory

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics2.toUserId
import app.api3.AutocompleteStore
import app.common.SingleLiveEvent
import app.novel.data.NovelRepository
import app.search.SearchHistoryItem
import app.search2.SearchRepository
import app.searchhistory.SearchHistoryViewState
import app.session.UserManager
import com.ixvotix.apps.core.model.search.SearchHistoryPromoteItemDao
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.dao.RecommendTrendListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import searchhistory2.DeleteAllSearchHistory
import searchhistory2.DeleteLastSearchHistory
import searchhistory2.DeleteSearchHistoryItem
import searchhistory2.GetSearchHistory
import searchhistory2.InsertSearchHistory
import timber.log.Timber

class SearchHistoryViewModel(
    application: Application,
    getSearchHistoryListUseCase: GetSearchHistory,
    private val insertSearchHistoryUseCase: InsertSearchHistory,
    private val deleteSearchHistoryByItemUseCase: DeleteSearchHistoryItem,
    private val deleteSearchHistoryAllUseCase: DeleteAllSearchHistory,
    private val deleteSearchHistoryLastItemUseCase: DeleteLastSearchHistory,
    private val recommendTrendRepository: NovelRepository,
    private val searchRepository: SearchRepository
) : AndroidViewModel(application) {

    private val context: Context = application
    /**
     * Built once at construction, using the user id derived from the login state at that moment;
     * 10 is passed as the use case's second argument, the same value deleteHistoryLastItem passes.
     */
    private val searchHistoryItemListLiveData: LiveData<List<SearchHistoryItem>> =
        getSearchHistoryListUseCase.execute(UserManager.getInstance().isLogin().toUserId(), 10).asLiveData()

    private val recommendTrendListLiveData by lazy {
        MutableLiveData<List<RecommendTrendListDao>>()
    }

    private val searchPromoteLiveData by lazy {
        MutableLiveData<List<SearchHistoryPromoteItemDao>>()
    }

    /**
     * A delegated private property gets a JVM getter, and renaming it keeps that getter from
     * clashing with the public getSearchHistoryViewStateLiveData() function.
     */
    @get:JvmName("searchHistoryViewStateLiveDataDelegate")
    private val searchHistoryViewStateLiveData by lazy {
        val mediator = MediatorLiveData<SearchHistoryViewState>()

        // Each source updates only its own field. The first value to arrive creates the state with
        // the other fields at their defaults, and later values copy the current state. Example: if
        // trends arrive before history, the state starts as
        // SearchHistoryViewState(recommendTrendList = trends), and history is then merged in by
        // copy.
        mediator.addSource(searchHistoryItemListLiveData) { searchHistoryItemList ->
            mediator.value = mediator.value?.copy(
                searchHistoryList = searchHistoryItemList
            ) ?: SearchHistoryViewState(
                searchHistoryList = searchHistoryItemList
            )
        }

        mediator.addSource(getRecommendTrendLiveData()) { recommendTrendList ->
            mediator.value = mediator.value?.copy(
                recommendTrendList = recommendTrendList
            ) ?: SearchHistoryViewState(
                recommendTrendList = recommendTrendList
            )
        }

        mediator.addSource(getPromoteLiveData()) { promoteList ->
            mediator.value = mediator.value?.copy(
                promoteList = promoteList
            ) ?: SearchHistoryViewState(
                promoteList = promoteList
            )
        }

        return@lazy mediator
    }

    private val performSearchFromHistoryClickEvent = SingleLiveEvent<Boolean>()

    /**
     * Migration is started before the trending keywords and the promote list are loaded.
     */
    init {
        // launch returns immediately, so loadData below does not wait for the migration to finish.
        migrateHistory()
        loadData()
    }

    internal fun getPromoteLiveData(): MutableLiveData<List<SearchHistoryPromoteItemDao>> {
        return searchPromoteLiveData
    }

    private fun getRecommendTrendLiveData(): MutableLiveData<List<RecommendTrendListDao>> {
        return recommendTrendListLiveData
    }

    private fun loadPromoteList() {
        viewModelScope.launch {
            try {
                // collectLatest keeps this coroutine running for every new emission until
                // viewModelScope is cancelled. Null entries are dropped before posting, and
                // postValue can be called from any thread.
                searchRepository.getPromoteResultList().collectLatest { promoteList ->
                    getPromoteLiveData().postValue(
                        promoteList.filterNotNull()
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun loadRecommendTrendList() {
        viewModelScope.launch {
            try {
                // A single fetch whose result is posted whole; a failure is only logged and leaves
                // the previous list in place.
                getRecommendTrendLiveData().postValue(recommendTrendRepository.getRecommendTrendList())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    // Moves the keywords of the old autocomplete store into the search history once.
    private fun migrateHistory() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val sharedPreferences =
                        context.getSharedPreferences("com.ixvotix.apps.search.settings", Context.MODE_PRIVATE)
                    // The flag is written only after the whole block succeeds, so a failure leaves
                    // it false and the migration runs again on the next construction. A null or
                    // empty store still sets the flag.
                    val migrateStatus =
                        sharedPreferences.getBoolean("com.ixvotix.apps.search.migrate.history.status", false)
                    if (!migrateStatus) {
                        val keywordList = AutocompleteStore.getInstance().keywordList
                        if (!keywordList.isNullOrEmpty()) {
                            // reverse() reorders the list in place, so keywords are inserted in
                            // the opposite order from how the store returns them.
                            keywordList.reverse()
                            for (keyword in keywordList) {
                                insertSearchHistoryUseCase.execute(UserManager.getInstance().isLogin().toUserId(), SearchType.NOVEL, keyword)
                            }
                            // Reached only after every keyword was inserted; an exception from any
                            // insert skips both the drop and the flag.
                            AutocompleteStore.getInstance().dropDatabase()
                        }
                        sharedPreferences.edit()
                            .putBoolean("com.ixvotix.apps.search.migrate.history.status", true)
                            .apply()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun deleteHistoryAll() {
        viewModelScope.launch {
            Dispatchers.IO.run {
                deleteSearchHistoryAllUseCase.execute(UserManager.getInstance().isLogin().toUserId())
            }
        }
    }

    fun deleteHistoryByItem(type: SearchType, keyword: String) {
        viewModelScope.launch {
            Dispatchers.IO.run {
                deleteSearchHistoryByItemUseCase.execute(UserManager.getInstance().isLogin().toUserId(), type, keyword)
            }
        }
    }

    fun deleteHistoryLastItem(list: List<SearchHistoryItem>) {
        viewModelScope.launch {
            Dispatchers.IO.run {
                // The caller's list and the same 10 used by the history query are handed to the
                // use case, which decides what to delete.
                deleteSearchHistoryLastItemUseCase.execute(UserManager.getInstance().isLogin().toUserId(), list, 10)
            }
        }
    }

    fun getEventPerformSearchFromHistory(): LiveData<Boolean> {
        return performSearchFromHistoryClickEvent
    }

    fun getSearchHistoryViewStateLiveData(): MediatorLiveData<SearchHistoryViewState> {
        return searchHistoryViewStateLiveData
    }

    /**
     * Public so the screen can reload trends and promotes. Each call starts new coroutines, so
     * another promote collector runs alongside any earlier one.
     */
    fun loadData() {
        loadRecommendTrendList()
        loadPromoteList()
    }

    fun performSearchFromHistory() {
        // postValue lets the click signal be sent from any thread; callers observe it only as
        // read-only LiveData through getEventPerformSearchFromHistory.
        performSearchFromHistoryClickEvent.postValue(true)
    }

    fun saveHistory(type: SearchType, keyword: String) {
        viewModelScope.launch {
            Dispatchers.IO.run {
                insertSearchHistoryUseCase.execute(UserManager.getInstance().isLogin().toUserId(), type, keyword)
            }
        }
    }
}
