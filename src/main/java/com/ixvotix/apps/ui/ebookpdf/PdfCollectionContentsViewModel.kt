/*
 * Gives the contents screen two paged streams of page numbers. Bookmarked pages come from the
 * sample or release bookmark repository, and content pages come from the PDF content repository.
 * Both read item at call time, so item must be set first.
 */
package com.ixvotix.apps.ui.ebookpdf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.ebook.EbookType
import app.ebook.repository.BookmarkReleaseRepository
import app.ebook.repository.BookmarkSampleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PdfCollectionContentsViewModel(
    private val bookmarkEbookSampleRepository: BookmarkSampleRepository,
    private val bookmarkEbookReleaseRepository: BookmarkReleaseRepository,
    private val pdfContentListRepository: PdfContentRepository
) :
    ViewModel() {

    /**
     * The activity replaces this from its intent; streams requested before that use the default
     * item.
     */
    var item = PdfCollectionContentsItem()

    /**
     * Only EbookType.SAMPLE goes to the sample repository; every other type uses the release one.
     */
    fun getBookmarkList(): Flow<PagingData<Int>> = if (item.ebookType == EbookType.SAMPLE)
        bookmarkEbookSampleRepository.getBookmarkList(ebookId = item.ebookId)
            .map {
                // Each bookmark is reduced to its page number, so a bookmark on page 5 emits 5.
                it.map { it.page }
            }
            .cachedIn(viewModelScope)
    else
        bookmarkEbookReleaseRepository.getBookmarkList(ebookId = item.ebookId)
            .map {
                it.map { it.page }
            }
            .cachedIn(viewModelScope)



    /**
     * cachedIn keeps loaded pages for the life of viewModelScope, so collectors that resubscribe
     * reuse them.
     */
    fun getContents(): Flow<PagingData<Int>> =
        pdfContentListRepository.getContents(
            item.totalPage,
            item.currentPage
        ).cachedIn(viewModelScope)
}
