/*
 * Builds paged flows of ebooks from three sources: recommendations, one series and ebooks similar
 * to a given one. All three share the one AppApiClient made when the repository is built, and each
 * uses pages of 20 with placeholders off. Every call makes a new Pager, so each caller collects
 * its own independent flow.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.ApiClient
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.ui.similarity.SimilarEBookPagingSource
import kotlinx.coroutines.flow.Flow

class EbookSeriesRepository(
    private val context: Context
) {
    /**
     * Built once per repository and shared by all three pagers, so its eBookService serves every
     * list.
     */
    private val api = AppApiClient(ApiClient.defaultV20())

    /**
     * The factory is a lambda because Pager calls it for every new paging generation, for example
     * after a refresh, and a used PagingSource cannot be reused.
     */
    fun getRecommendEbook(): Flow<PagingData<EbookCollectionItemDao>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = {
            EbookSeriesRecommendPagingSource(api.eBookService)
        }
    ).flow

    /**
     * The series id is handed to the paging source as its novelId.
     */
    fun getSeriesEbook(seriesId: Int): Flow<PagingData<EbookCollectionItemDao>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = {
            EbookSeriesListPagingSource(
                ebookService = api.eBookService,
                novelId = seriesId
            )
        }
    ).flow

    /**
     * Keyed by the ebook being compared against, not by a series.
     */
    fun getSimilarEbook(ebookId: Int): Flow<PagingData<EbookCollectionItemDao>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = {
            SimilarEBookPagingSource(
                ebookService = api.eBookService,
                ebookId = ebookId
            )
        }
    ).flow
}
