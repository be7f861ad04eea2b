/*
 * Supplies recommended novels for one novel in two ways. A one-shot flow fetches only page 1 and
 * reports it as a Resource. A Pager flow builds a new NovelRecommendPagingSource each time its
 * factory is called. Both go through the single apiService created with the repository.
 */
package com.ixvotix.apps.ui.recommend.recommendlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.ApiClient
import app.result.Resource
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.NovelListCollectionDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NovelRecommendRepository() {

    /**
     * Created once per repository instance, and its novelService is handed to every paging source.
     */
    val apiService = AppApiClient(ApiClient.defaultV20())

    fun getNovelRecommendFirstList(novelId: Int): Flow<Resource<List<NovelCollectionDao>>> = flow {
        try {
            val response: DDResponse<NovelListCollectionDao> = apiService.novelService.getPagingNovelRecommend(
                type = "recommend",
                screen = "cover",
                position = "favorite",
                page = 1,
                novelId = novelId
            )
            val favoriteRecommend = response.data.list
            if (favoriteRecommend.isNotEmpty()) {
                // A non-empty first page is emitted as Resource.Loading carrying the list; each
                // path emits exactly once and then the flow completes.
                emit(Resource.Loading(favoriteRecommend))
            } else {
                emit(Resource.Error("No data"))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the collector can stop; without this, the catch below
            // would turn it into an error emission.
            throw e
        } catch (e: Exception) {
            // Any other failure emits the same "No data" error as an empty list, so the collector
            // cannot tell them apart.
            emit(Resource.Error("No data"))
        }
    }.flowOn(Dispatchers.IO)

    fun getNovelRecommendList(
        novelId: Int,
        isFirstPage: Boolean = false
    ): Flow<PagingData<NovelCollectionDao>> {

        // pageSize 20 only configures the Pager; the request sends just the page number.
        // isFirstPage is captured, so every source built by this Pager shares it.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                NovelRecommendPagingSource(
                    novelService = apiService.novelService,
                    novelId = novelId,
                    isFirstPage = isFirstPage
                )
            }
        ).flow

    }


}
