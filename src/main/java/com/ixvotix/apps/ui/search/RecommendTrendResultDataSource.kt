/*
 * Serves ResultRecommendTrendDao rows to the Paging library in pages keyed by an Int page number,
 * built from page, limit and apiService; a nullable retry lambda is kept alongside.
 */
package com.ixvotix.apps.ui.search

import androidx.paging.PageKeyedDataSource
import com.ixvotix.apps.dao.ResultRecommendTrendDao
import com.ixvotix.apps.data.api.ApiService

class RecommendTrendResultDataSource(private val page: Int, private val limit: Int, val apiService: ApiService): PageKeyedDataSource<Int, ResultRecommendTrendDao>() {
    /**
     * Starts as null and is only ever private to this source, so nothing outside can run it.
     */
    private var retry: (() -> Any)? = null
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ResultRecommendTrendDao>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ResultRecommendTrendDao>
    ) {
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ResultRecommendTrendDao>
    ) {
    }

}
