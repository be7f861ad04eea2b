/*
 * Wraps PdfContentPagingSource in a Pager that loads PAGING_PER_PAGE numbers at a time, without
 * placeholders; each refresh builds a new source from the same totalPage and currentPage.
 */
package com.ixvotix.apps.ui.ebookpdf

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class PdfContentRepository {

    fun getContents(
        totalPage: Int, currentPage: Int,
    ): Flow<PagingData<Int>> {
        return Pager(
            config = PagingConfig(PAGING_PER_PAGE, enablePlaceholders = false),
            pagingSourceFactory = { PdfContentPagingSource(totalPage, currentPage) }
        ).flow
    }

}
