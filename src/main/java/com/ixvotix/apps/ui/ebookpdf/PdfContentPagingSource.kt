/*
 * Serves page numbers from 1 to totalPage in chunks of PAGING_PER_PAGE, starting from the chunk
 * that holds currentPage.
 */
package com.ixvotix.apps.ui.ebookpdf

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.math.ceil

const val PAGING_PER_PAGE = 20

class PdfContentPagingSource(
    private val totalPage: Int,
    private val currentPage: Int
) : PagingSource<Int, Int>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Int> {
        // With no key, loading starts at the chunk holding currentPage: currentPage 45 gives
        // ceil(45 / 20) = 3.
        val pageNumber = params.key ?: ceil(currentPage / PAGING_PER_PAGE.toDouble()).toInt()
        return try {
            val max = ceil(totalPage / PAGING_PER_PAGE.toDouble()).toInt()
            //Detect the start index
            val startIndex  = if(pageNumber == 1) 1 else ((pageNumber - 1) * PAGING_PER_PAGE) + 1
            //Detect the end index
            val endIndex = if((startIndex + PAGING_PER_PAGE - 1) > totalPage) totalPage else (startIndex + PAGING_PER_PAGE - 1)
            // create the range using the start index and the end index
            val range = (startIndex..endIndex).toList()
            //return the range according to the page number
            return LoadResult.Page(
                data = range,
                prevKey = if (pageNumber > 1) pageNumber - 1 else null,
                nextKey = if (pageNumber < max) pageNumber + 1 else null
            )

        }catch (e: Exception){
            LoadResult.Error(e)
        }
    }


    override fun getRefreshKey(state: PagingState<Int, Int>): Int? {
        // Recovers the key of the chunk nearest the anchor from its neighbours: prevKey + 1, or
        // nextKey - 1 for the first chunk.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
