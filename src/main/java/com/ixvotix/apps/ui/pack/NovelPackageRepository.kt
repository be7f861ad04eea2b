/*
 * Gives the pack screen its data from the package service, using the same novelId and packId for
 * both calls. One call streams the package header as Loading followed by Success or Error. The
 * other builds a pager over the chapter list.
 */
package com.ixvotix.apps.ui.pack

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.result.Resource
import com.ixvotix.apps.core.model.novel.pack.NovelPackageItemDao
import com.ixvotix.apps.data.api.NovelPackageService
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NovelPackageRepository( private val novelPackageService: NovelPackageService) {

    /**
     * Runs on Dispatchers.IO and rethrows cancellation so collection stops instead of emitting
     * Error. A successful response with null data still emits Success with null.
     */
    fun getNovelPackage(novelId: Int, packId: Int): Flow<Resource<NovelPackageItemDao>> = flow {
        emit(Resource.Loading())

        try {
            val response = novelPackageService.getNovelPackage(novelId, packId)
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()?.data))
            } else {
                emit(Resource.Error("No data found"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(Resource.Error(e.localizedMessage ?: "An unexpected error occured"))
        }
    }.flowOn(Dispatchers.IO)


    fun getNovelPackageChapterList(novelId: Int, packId: Int): Flow<PagingData<ChapterCollectionItemDao>> {
        // The factory makes a fresh paging source for each refresh. PagingConfig asks for pages of
        // 20, but the source sends only the page number to the service.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                NovelPackageChapterListPagingSource(novelPackageService, novelId, packId)
            }
        ).flow
    }

}
