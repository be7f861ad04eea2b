package app.ebook.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ebook.EbookType
import app.novel3.SortDirection
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.api.EbookService
import retrofit2.HttpException
import java.io.IOException

class EbookBookshelfPagingSource(
    private val service: EbookService,
    private val ebookOrderBy: SortDirection,
    private val ebookType: EbookType,
) : PagingSource<Int, Pair<EbookCollectionItemDao, PageInfoItemDao>>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Pair<EbookCollectionItemDao, PageInfoItemDao>> {
        return try {
            // Pages are numbered from 1; a null key means the initial load or a refresh without an
            // anchor.
            val page = params.key ?: 1
            val response = service.getEbookList(
                ebookOrderBy.value,
                ebookType.type,
                page
            ).data
            // A null hasNext or hasPrevious counts as no further page, which stops loading in that
            // direction.
            val nextKey = if (response.pageInfo.hasNext == true) page + 1 else null
            val prevKey = if (response.pageInfo.hasPrevious == true) page - 1 else null

            LoadResult.Page(
                data = response.list.map {
                    // Every item carries the page info of the page it was loaded with.
                    Pair(it, response.pageInfo)
                },
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            // IOException for network failures.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Pair<EbookCollectionItemDao, PageInfoItemDao>>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: an anchor page with prevKey 2 gives 3; a first page with prevKey null and
            // nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
