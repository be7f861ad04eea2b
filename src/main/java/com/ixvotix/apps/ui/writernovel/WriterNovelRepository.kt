/*
 * Builds Paging 3 streams of a writer's works: e-books paged from the e-book service, and novels
 * paged from the novel service together with a promote repository. Both load 20 items per page
 * with placeholders turned off.
 */
package com.ixvotix.apps.ui.writernovel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.api.EbookService
import com.ixvotix.apps.data.api.NovelService
import kotlinx.coroutines.flow.Flow
import app.home.section.PromoteRepository

class WriterNovelRepository(private val novelService: NovelService,
                            private val ebookService: EbookService) {
    companion object {
        private const val NETWORK_PAGE_SIZE = 20
    }

    fun getWriterEBookNovelListStream(userId: Int): Flow<PagingData<EbookCollectionItemDao>> = Pager(
            PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false)) {
        // The factory runs again for every new paging generation, because a PagingSource cannot be
        // reused once it has been invalidated.
        WriterNovelEBookPagingSource(ebookService, userId)
    }.flow

    fun getWriterNovelListStream(promoteRepository: PromoteRepository, type: String, userId: Int): Flow<PagingData<BaseNovelPromoteListItemDao>> = Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { WriterNovelPagingSource(novelService, promoteRepository, type, userId) }).flow
}
