/*
 * Loads a collection's novels page by page for the Paging library, calling the pushed-order or
 * last-update-order endpoint depending on the sort. Keys are 1-based page numbers, and the
 * server's page info decides whether neighbouring keys exist.
 */
package com.ixvotix.apps.ui.collection

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ixvotix.apps.data.api.CollectionService
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.ui.filter.FilterType

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

class NovelCollectionListPagingSource(
    private val service: CollectionService,
    private val collectionId: String,
    private val filter: FilterType.CollectionSort
) : PagingSource<Int, NovelCollectionDao>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NovelCollectionDao> {
        return try {
            // The first load has no key, so it starts at page 1.
            val page = params.key ?: 1
            Timber.tag("POSITION").d("page : $page")
            val response = if (filter == FilterType.CollectionSort.SORT_ADD_NOVEL){
                service.getNovelCollectionListSortByPushed(
                    collectionId,
                    page,
                    -1)
            }else{
                service.getNovelCollectionListSortByLastUpdate(
                    collectionId,
                    page,
                    -1)
            }

            // A hasPrevious or hasNext that is null or false gives a null key, ending paging that
            // way; on page 3 with both true the keys are 2 and 4.
            LoadResult.Page(
                data = response.data.list,
                prevKey = if (response.data.pageInfo.hasPrevious == true) page.minus(1) else null,
                nextKey = if (response.data.pageInfo.hasNext == true) page.plus(1) else null
            )
        } catch (exception: IOException) {
            // Only network and HTTP errors become an error result; any other exception escapes
            // load.
            return LoadResult.Error(exception)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }

    /**
     * If the closest page to the anchor has prevKey 2, the refresh restarts at page 3; otherwise
     * its nextKey minus one is used, and no anchor gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, NovelCollectionDao>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
