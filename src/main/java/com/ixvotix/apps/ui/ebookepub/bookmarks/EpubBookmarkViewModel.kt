/*
 * Loads, counts, adds and removes EPUB bookmarks for one ebook, and hands each result to the UI as
 * a one-shot LiveData event. Every repository call passes the logged-in user's id, or 0 when no
 * one is logged in. fetchBookmarksList starts a count fetch, then collects a paging flow picked by
 * ebook type. Sample and release rows are wrapped into the shared EbookEpubBookmark type.
 * deleteBookmark reads bookmarkIdsSelected when its coroutine runs, so ids must be chosen through
 * selectBookmarkItem before delete is called.
 */
package com.ixvotix.apps.ui.ebookepub.bookmarks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import app.common.SingleLiveEvent
import app.ebook.EbookEpubBookmark
import app.ebook.EbookEpubBookmarkRelease
import app.ebook.EbookEpubBookmarkSample
import app.ebook.EbookType
import app.epub.BookmarkItem
import app.epubreader.EpubRepositoryHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import app.ebook.repository2.BookmarkRepository
import app.session.UserManager

class EpubBookmarkViewModel(
    application: Application,
    private val epubBookmarkRepository: BookmarkRepository
) : AndroidViewModel(application) {

    /**
     * Holds the running list collection, so a later fetchBookmarksList call can cancel it before
     * starting a new one.
     */
    private var fetchJob: Job? = null

    /**
     * Only the list-fetch coroutine carries this handler; the insert, delete and count launches do
     * not.
     */
    private val exceptionHandler = BookmarkExceptionHandler()

    private val bookRepository = EpubRepositoryHolder.getBookRepository()

    private val bookmarkListState = SingleLiveEvent<PagingData<BookmarkItem>>()

    private val _eventEpubBookmarkList = SingleLiveEvent<PagingData<EbookEpubBookmark>>()
    val eventEpubBookmarkListLiveData: LiveData<PagingData<EbookEpubBookmark>>
        get() = _eventEpubBookmarkList

    private val _eventGetEpubBookmarkCountSuccess = SingleLiveEvent<Int>()
    val eventGetEpubBookmarkCountSuccess: LiveData<Int>
        get() = _eventGetEpubBookmarkCountSuccess

    private val _eventInsertBookmarkSuccess = SingleLiveEvent<Unit>()
    val eventInsertBookmarkSuccess: LiveData<Unit>
        get() = _eventInsertBookmarkSuccess

    private val _eventInsertBookmarkFailed = SingleLiveEvent<Unit>()
    val eventInsertBookmarkFailed: LiveData<Unit>
        get() = _eventInsertBookmarkFailed

    private val _eventDeleteBookmarkSuccess = SingleLiveEvent<Unit>()
    val eventDeleteBookmarkSuccess: LiveData<Unit>
        get() = _eventDeleteBookmarkSuccess

    /**
     * Equals bookmarkIdsSelected.size only because select, unselect and reset all set it after
     * changing the set; changing the public set directly does not update it.
     */
    var totalEpubBookmarkSelected = 0
        private set
    /**
     * Being a set, duplicates collapse: selecting id 5 twice leaves one entry.
     */
    val bookmarkIdsSelected = mutableSetOf<Int>()
    var mIsEditBookmark = false

    // region INSERT, DELETE
    fun insertEpubBookmark(ebookId: Int, ebookType: EbookType, publication: Publication, locator: Locator) {
        // viewModelScope runs on the main dispatcher, so the LiveData values below are set
        // directly without withContext.
        viewModelScope.launch {
            val result = epubBookmarkRepository.saveBookmark(
                ebookType,
                if (UserManager.getInstance().isLogin) UserManager.getInstance()
                    .userId else 0,
                ebookId,
                publication,
                locator
            )
            // -1 signals that the bookmark could not be saved
            if (result != -1L) {
                _eventInsertBookmarkSuccess.value = Unit
            } else {
                _eventInsertBookmarkFailed.value = Unit
            }
        }
    }

    /**
     * Returns the launched Job, which completes after the repository delete and the success event.
     * The ids are copied with toList when the coroutine runs, not when this method is called.
     */
    fun deleteBookmark(ebookId: Int, ebookType: EbookType): Job {
        return viewModelScope.launch {
            epubBookmarkRepository.deleteBookmarkByListId(
                ebookType,
                if (UserManager.getInstance().isLogin) UserManager.getInstance()
                    .userId else 0,
                ebookId,
                bookmarkIdsSelected.toList()
            )
            // Reached only if deleteBookmarkByListId returns normally; if it throws, no success
            // event is sent.
            _eventDeleteBookmarkSuccess.value = Unit
        }
    }
    // endregion

    // region BOOKMARK LIST

    fun fetchBookmarksList(ebookId: Int, ebookType: EbookType) {
        // The count runs in its own coroutine alongside the list fetch, so the count and list
        // events can arrive in either order.
        fetchEpubBookmarkCount(ebookType, ebookId)
        // Runs in viewModelScope on the IO dispatcher and replaces any earlier collection; failures
        // from the paging flow go to exceptionHandler and are only logged.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // collectLatest drops the handling of an older PagingData as soon as a newer one is
            // emitted.
            getEpubBookmarkList(ebookId, ebookType).collectLatest {
                // LiveData.value must be set on the main thread, and this coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    _eventEpubBookmarkList.value = it
                }
            }
        }
    }

    /**
     * SAMPLE reads the sample list, and every other EbookType reads the release list. Both results
     * are adapted to the same Flow<PagingData<EbookEpubBookmark>>.
     */
    private fun getEpubBookmarkList(ebookId: Int, ebookType: EbookType): Flow<PagingData<EbookEpubBookmark>> {
        return when (ebookType) {
            EbookType.SAMPLE ->
                SampleBookmarkFlow(epubBookmarkRepository.getBookmarkSampleList(
                    if (UserManager.getInstance().isLogin) UserManager.getInstance().userId else 0,
                    ebookId
                ))
            else ->
                ReleaseBookmarkFlow(epubBookmarkRepository.getBookmarkReleaseList(
                    if (UserManager.getInstance().isLogin) UserManager.getInstance().userId else 0,
                    ebookId
                ))
        }
    }
    
    fun fetchEpubBookmarkCount(ebookType: EbookType, ebookId: Int) {
        viewModelScope.launch {
            val bookMarkCount = epubBookmarkRepository.getBookMarkTotalItem(
                ebookType,
                if (UserManager.getInstance().isLogin) UserManager.getInstance().userId else 0,
                ebookId
            )
            // A null count is reported as 0, so observers always receive an Int.
            if (bookMarkCount != null) {
                _eventGetEpubBookmarkCountSuccess.value = bookMarkCount
            } else {
                _eventGetEpubBookmarkCountSuccess.value = 0
            }
        }
    }

    /**
     * Clears only the selection; mIsEditBookmark keeps its value.
     */
    fun resetBookmarkValue() {
        totalEpubBookmarkSelected = 0
        bookmarkIdsSelected.clear()
    }

    /**
     * Adding an id already present changes nothing: with {3} selected, selecting 3 again keeps the
     * total at 1.
     */
    fun selectBookmarkItem(bookmarkId: Int) {
        bookmarkIdsSelected.add(bookmarkId)
        totalEpubBookmarkSelected = bookmarkIdsSelected.size
    }

    /**
     * Removing an id that is not selected leaves both the set and the total unchanged.
     */
    fun unselectBookmarkItem(bookmarkId: Int) {
        bookmarkIdsSelected.remove(bookmarkId)
        totalEpubBookmarkSelected = bookmarkIdsSelected.size
    }
    // endregion

    private class BookmarkExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Writes only the exception message, without its stack trace. The failed fetch job then
         * ends with no event sent to the UI.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e("error : ${exception.message}")
        }
    }

    /**
     * Cold adapter: each collect starts a fresh collection of the wrapped flow and passes every
     * emitted PagingData through SampleBookmarkMapper.
     */
    private class SampleBookmarkFlow(private val flow: Flow<PagingData<EbookEpubBookmarkSample>>
    ) : Flow<PagingData<EbookEpubBookmark>> {
        override suspend fun collect(collector: FlowCollector<PagingData<EbookEpubBookmark>>) {
            flow.collect(SampleBookmarkMapper(collector))
        }

        private class SampleBookmarkMapper(private val collector: FlowCollector<PagingData<EbookEpubBookmark>>
        ) : FlowCollector<PagingData<EbookEpubBookmarkSample>> {
            override suspend fun emit(value: PagingData<EbookEpubBookmarkSample>) {
                // PagingData.map converts items as pages load. Each field is copied one-to-one, in
                // constructor order, into EbookEpubBookmark.
                collector.emit(value.map {
                    EbookEpubBookmark(
                        it.id,
                        it.userId,
                        it.ebookId,
                        it.resourceIndex,
                        it.resourceHref,
                        it.resourceType,
                        it.resourceTitle,
                        it.location,
                        it.locatorText
                    )
                })
            }

        }
    }

    /**
     * Works like SampleBookmarkFlow, but wraps the release-bookmark paging flow instead.
     */
    private class ReleaseBookmarkFlow(
        private val flow: Flow<PagingData<EbookEpubBookmarkRelease>>
    ) : Flow<PagingData<EbookEpubBookmark>> {
        override suspend fun collect(collector: FlowCollector<PagingData<EbookEpubBookmark>>) {
            flow.collect(ReleaseBookmarkMapper(collector))
        }

        private class ReleaseBookmarkMapper(
            private val collector: FlowCollector<PagingData<EbookEpubBookmark>>
        ) : FlowCollector<PagingData<EbookEpubBookmarkRelease>> {
            override suspend fun emit(value: PagingData<EbookEpubBookmarkRelease>) {
                // Uses the same field-for-field copy as the sample mapper, so observers handle
                // release and sample bookmarks alike.
                collector.emit(value.map {
                    EbookEpubBookmark(
                        it.id,
                        it.userId,
                        it.ebookId,
                        it.resourceIndex,
                        it.resourceHref,
                        it.resourceType,
                        it.resourceTitle,
                        it.location,
                        it.locatorText
                    )
                })
            }

        }
    }

}
