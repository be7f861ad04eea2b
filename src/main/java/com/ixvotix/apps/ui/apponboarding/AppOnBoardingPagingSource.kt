/*
 * Loads pages of novels for one category from the onboarding service for the Paging library. Keys
 * are page numbers starting at 1. The neighbouring keys come from the response's hasPrevious and
 * hasNext flags. IO and HTTP failures come back as error results instead of thrown exceptions.
 */
package com.ixvotix.apps.ui.apponboarding

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.OnBoardingService
import java.io.IOException
import retrofit2.HttpException

class AppOnBoardingPagingSource (
    private val onBoardingService: OnBoardingService,
    private val groupCategory : String
) : PagingSource<Int, NovelCollectionDao>() {

    /**
     * Takes the page nearest the anchor. If its prevKey is 2, this returns 3; otherwise a nextKey
     * of 4 also gives 3. With no anchor it returns null, and the load restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, NovelCollectionDao>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NovelCollectionDao> {
        val pageIndex = params.key ?: 1
        return try {
            // The first parameter of the service call keeps its default value
            val response = onBoardingService.getNovelListByCategory(groupCategory = groupCategory, page = pageIndex)
            val data =  response.data
            // A null or false flag stops loading in that direction. For example, page 3 with both
            // flags true gives keys 2 and 4.
            LoadResult.Page(
                data = data.list,
                prevKey = if(data.pageInfo.hasPrevious == true) pageIndex - 1 else null,
                nextKey = if(data.pageInfo.hasNext == true) pageIndex + 1 else null)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
