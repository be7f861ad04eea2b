/*
 * Loads one package's chapter list page by page from the service and turns each response into a
 * Paging page keyed by 1-based page numbers. Neighbouring keys come from the response's
 * hasPrevious and hasNext flags, not from item counts. Unsuccessful responses, missing data and
 * I/O errors all end as LoadResult.Error.
 */
package com.ixvotix.apps.ui.pack

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.data.api.NovelPackageService
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import retrofit2.HttpException
import java.io.IOException

/**
 * [PagingSource] implementation for Novel chapters
 */
class NovelPackageChapterListPagingSource(
    private val service: NovelPackageService,
    private val novelId: Int,
    private val packId: Int
) : PagingSource<Int, ChapterCollectionItemDao>() {

    /**
     * The refresh key is the anchor page's prevKey plus one or its nextKey minus one; for example,
     * prevKey 2 gives key 3.
     */
    override fun getRefreshKey(state: PagingState<Int, ChapterCollectionItemDao>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        anchorPage?.prevKey?.let { return it + 1 }
        anchorPage?.nextKey?.let { return it - 1 }
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChapterCollectionItemDao> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = service.getNovelPackageChapterList(
                novelId, packId, page
            )
            if (response.isSuccessful) {
                val chapterListDao = response.body()?.data
                if (chapterListDao != null) {
                    // Only an exact true continues paging, so page 3 with hasNext true gives
                    // nextKey 4, while null or false gives no further page.
                    val nextKey = if (chapterListDao.pageInfo.hasNext == true) page.plus(1) else null
                    val prevKey =
                        if (chapterListDao.pageInfo.hasPrevious == true) page.minus(1) else null
                    return LoadResult.Page(
                        data = chapterListDao.list,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                } else {
                    // A successful response without data still fails, carrying the HTTP status
                    // message.
                    return LoadResult.Error(Exception(response.message()))
                }
            } else {
                return LoadResult.Error(Exception(response.message()))
            }
        } catch (error: IOException) {
            LoadResult.Error(error)
        } catch (error: HttpException) {
            LoadResult.Error(error)
        }
    }
}
