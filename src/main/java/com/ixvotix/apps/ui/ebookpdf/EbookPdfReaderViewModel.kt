/*
 * Backs a PDF reader screen by holding the file path, page count, current page and the book
 * identity copied from `item`, and by exposing one-shot events and LiveData for the UI. The
 * current page sits in a StateFlow seeded from the SavedStateHandle, and the bookmark and
 * last-page LiveData are derived from it with flatMapLatest. Sample books use the sample bookmark
 * repository and open without a password, while release books fetch a PDF password from
 * EbookRepository before the file is opened or loaded. Set `item` and `path` before calling
 * initFile or loadFile, since both read ebookId, ebookType and path.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.ebook.pdf.PdfReader
import app.common.SingleLiveEvent
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.ReadingProgress
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.ebook.repository.BookmarkReleaseRepository
import app.ebook.repository.BookmarkSampleRepository
import app.ebook.repository.EbookRepository
import app.ebook.repository.PdfSettingRepository
import app.session.UserManager
import timber.log.Timber

class EbookPdfReaderViewModel(
    application: Application,
    private val ebookRepository: EbookRepository,
    private val bookmarkEbookSampleRepository: BookmarkSampleRepository,
    private val bookmarkEbookReleaseRepository: BookmarkReleaseRepository,
    private val pdfSettingRepository: PdfSettingRepository,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val context: Context = application
    var path: String = ""
    private var file: File? = null
    var totalPage = 0
    var password: String? = null
    /**
     * Stays -1 until `item` is assigned, and repository queries made before then use -1.
     */
    var ebookId = -1
        private set
    var novelId = -1
        private set
    /**
     * Starts at page 1 when the handle holds no saved page.
     */
    private val currentPageState = MutableStateFlow(
        savedStateHandle.get<Int>(
            CURRENT_PAGE_SAVED_STATE_KEY
        ) ?: 1
    )

    private val eventActionTools = SingleLiveEvent<Unit>()
    private val eventHideActionBar = SingleLiveEvent<Unit>()
    private val eventBookmarkSuccess = SingleLiveEvent<Boolean>()
    private val eventCurrentPageFormDatabase = SingleLiveEvent<ReadingProgress>()

    val eventActionToolsLiveData: LiveData<Unit>
        get() = eventActionTools
    val eventHideActionBarLiveData: LiveData<Unit>
        get() = eventHideActionBar
    val eventBookmarkSuccessLiveData: LiveData<Boolean>
        get() = eventBookmarkSuccess
    val eventCurrentPageFormDatabaseLiveData: LiveData<ReadingProgress>
        get() = eventCurrentPageFormDatabase

    /**
     * Each page change cancels the previous repository flow and subscribes to a new one. Sample
     * books query by page, and other types pass the page as the chapterId. ebookType is read when
     * a page is emitted, so a type set later through `item` applies from the next emission.
     */
    val isBookmark: LiveData<Boolean> = currentPageState.flatMapLatest {
        Timber.tag(TAG_IS_BOOKMARK).d("pdf is bookmark check page : $it")
        when (ebookType) {
            EbookType.SAMPLE -> bookmarkEbookSampleRepository.isBookmark(ebookId = ebookId, page = it)
            else -> bookmarkEbookReleaseRepository.isBookmark(ebookId = ebookId, chapterId = it)
        }
    }.asLiveData()

    /**
     * Toggles the bookmark based on the last value of isBookmark. A null value means not
     * bookmarked, so the page is saved, for example when nothing observes isBookmark yet. The
     * event posts true after a save and false after a removal.
     */
    fun actionBookmark() {
        viewModelScope.launch {
            if (!getIsBookmark()) {
                when (ebookType) {
                    EbookType.SAMPLE -> saveSampleBookmark()
                    else -> saveReleaseBookmark()
                }
                eventBookmarkSuccess.postValue(true)
            } else {
                when (ebookType) {
                    EbookType.SAMPLE -> removeSampleBookmark()
                    else -> removeReleaseBookmark()
                }
                eventBookmarkSuccess.postValue(false)
            }
        }
    }

    /**
     * The title is the localized page label followed by the number, for example page 12 gives
     * "<label> 12".
     */
    private suspend fun saveSampleBookmark() {
        Timber.tag(TAG_IS_BOOKMARK).d("saveBookmarkSample : ${currentPageState.value}")
        bookmarkEbookSampleRepository.saveBookmark(
            page = currentPageState.value,
            ebookId = ebookId,
            chapterTitle = "${context.getString(R.string.page)} ${currentPageState.value}",
            fileType = EbookExtension.PDF.value
        )
    }

    private suspend fun saveReleaseBookmark() {
        bookmarkEbookReleaseRepository.saveBookmark(
            page = currentPageState.value,
            ebookId = ebookId,
            chapterTitle = "${context.getString(R.string.page)} ${currentPageState.value}",
            fileType = EbookExtension.PDF.value
        )
    }

    /**
     * Both remove helpers key the removal by ebookId and the current page.
     */
    private suspend fun removeSampleBookmark() {
        bookmarkEbookSampleRepository.removeBookmarkByChapterId(
            page = currentPageState.value,
            ebookId = ebookId
        )
    }

    private suspend fun removeReleaseBookmark() {
        bookmarkEbookReleaseRepository.removeBookmarkByChapterId(
            page = currentPageState.value,
            ebookId = ebookId
        )
    }

    fun actionTools() {
        eventActionTools.postValue(Unit)
    }

    var recentReadId: Int? = null
    /**
     * Builds a new snapshot from the current fields on every read.
     */
    val collectionContentsItem: PdfCollectionContentsItem
        get() = PdfCollectionContentsItem(
            ebookId = this.ebookId,
            path = this.path,
            currentPage = this.currentPage,
            totalPage = this.totalPage,
            ebookType = ebookType
        )

    var ebookType = EbookType.SAMPLE
        private set

    /**
     * Copies ebookId, ebookType and storyId (as novelId) before storing the item. Those three have
     * private setters, so this setter is the only outside way to change them.
     */
    var item: EbookLoadingItemDao = EbookLoadingItemDao()
        set(value) {
            this.ebookId = value.ebookId
            ebookType = value.ebookType
            this.novelId = value.storyId
            field = value
        }

    var pdfReaderBox: PdfReader? = null
    private val loadFileEvent = SingleLiveEvent<Pair<File, String?>>()
    val eventLoadFile: LiveData<Pair<File, String?>>
        get() = loadFileEvent
    private val pdfReaderBoxEvent = SingleLiveEvent<PdfReader>()
    val pdfReaderBoxLiveData: LiveData<PdfReader>
        get() = pdfReaderBoxEvent
    /**
     * The flag is cleared synchronously, before the database lookup starts. The stored
     * ReadingProgress is then posted as a one-shot event.
     */
    fun getCurrentPageFromDatabase() {
        isFirstLoadComplete = false
        viewModelScope.launch {
            val currentPage = pdfSettingRepository.getCurrentPage(
                ebookId = ebookId,
                ebookType = this@EbookPdfReaderViewModel.ebookType
            )
            eventCurrentPageFormDatabase.postValue(currentPage)
        }
    }

    /**
     * For release books, the fetched password is also kept in `password`. Other types refresh
     * totalPage from the reader, which gives 0 if initFile has not created one, and post the file
     * with a null password.
     */
    fun loadFile() {
        if (ebookType == EbookType.RELEASE) {
            viewModelScope.launch {
                password = ebookRepository.getPdfPassword(
                    ebookId = ebookId,
                    ebookType = ebookType,
                    extension = EbookExtension.PDF
                )
                loadFileEvent.postValue(File(path) to password)
            }
        } else {
            totalPage = pdfReaderBox?.pageCount ?: 0
            loadFileEvent.postValue(File(path) to null)
        }
    }

    val currentPage: Int
        get() = currentPageState.value

    /**
     * Falls back to false when isBookmark has not emitted yet or has no active observer.
     */
    fun getIsBookmark(): Boolean = isBookmark.value ?: false

    /**
     * Read once at construction, and the caller may overwrite it.
     */
    var scrollType = pdfSettingRepository.getScrollSetting()

    /**
     * Horizontal scrolling treats totalPage as the last page, and any other scroll type uses
     * totalPage - 1. For example, with 20 pages the last page is 20 horizontally and 19 otherwise.
     * Non-sample books always get false. totalPage is read per emission, so it is 0 until a reader
     * has set it.
     */
    val isLastPage: LiveData<Boolean> = currentPageState.flatMapLatest {
        when (ebookType) {
            EbookType.SAMPLE -> flowOf(
                if (scrollType == ScrollType.HORIZONTAL.type) {
                    it == totalPage
                } else {
                    it == (totalPage - 1)
                }
            )
            else -> flowOf(false)
        }
    }.asLiveData()

    /**
     * Unlike isLastPage, this compares against totalPage whatever the scroll type is.
     */
    val isPdfReaderPrimaryLastPage: LiveData<Boolean> = currentPageState.flatMapLatest {
        when (ebookType) {
            EbookType.SAMPLE -> flowOf(it == totalPage)
            else -> flowOf(false)
        }
    }.asLiveData()

    /**
     * Release books open the reader inside a coroutine after the password lookup, so pdfReaderBox
     * stays null until that finishes. Sample books open synchronously on the calling thread. In
     * both cases the reader is posted through pdfReaderBoxLiveData after totalPage is set.
     */
    fun initFile() {
        val pdfFile = File(path)
        file = pdfFile
        if (ebookType == EbookType.RELEASE) {
            viewModelScope.launch {
                val password = ebookRepository.getPdfPassword(
                    ebookId = ebookId,
                    ebookType = ebookType,
                    extension = EbookExtension.PDF
                )
                pdfReaderBox = PdfReader(pdfFile, password, context)
                totalPage = pdfReaderBox?.pageCount ?: 0
                pdfReaderBoxEvent.postValue(pdfReaderBox)
            }
        } else {
            pdfReaderBox = PdfReader(pdfFile, null, context)
            totalPage = pdfReaderBox!!.pageCount

            pdfReaderBoxEvent.postValue(pdfReaderBox)
        }
    }

    fun hideActionBar() {
        eventHideActionBar.postValue(Unit)
    }

    fun setCurrentPage(page: Int) {
        currentPageState.value = page
    }

    /**
     * Progress is saved only for a logged-in user reading a release book. recentReadId is passed
     * as is and may be null.
     */
    fun updateCurrentPage() {
        if (UserManager.getInstance().isLogin()) {
            if (ebookType == EbookType.RELEASE) {
                viewModelScope.launch {
                    pdfSettingRepository.updateCurrentPage(
                        id = recentReadId,
                        ebookId = ebookId,
                        ebookType = ebookType,
                        currentPage = currentPage,
                        totalPage = totalPage,
                    )
                }
            }
        }
    }

    var isFirstLoadComplete = true
        private set

    companion object {
        /**
         * Key under which the starting page is read from the SavedStateHandle.
         */
        private const val CURRENT_PAGE_SAVED_STATE_KEY = "CURRENT_PAGE_SAVED_STATE_KEY"
        private const val TAG_IS_BOOKMARK = "IS_BOOKMARK"
    }
}
