/*
 * Builds a paging stream of promoted novel list items for one fixed set of filters. Each call
 * returns a new Pager flow that loads pages of 20 items with no placeholders, and its source
 * factory creates a QuasaRiaPagingSource with the same service, repository and filter values.
 */
package app.novel.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.home.section.PromoteRepository
import app.novel3.NovelStatusFilter
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.api.NovelService
import kotlinx.coroutines.flow.Flow

class QuasaRiaPagerFactory(
    private val service: NovelService
) {
    fun getQuasaRiaListStream(
        promoteRepository: PromoteRepository,
        type: String,
        mainCategory: Int,
        subCategory: Int,
        sortBy: String,
        novelType: String,
        endType: NovelStatusFilter
    ): Flow<PagingData<BaseNovelPromoteListItemDao>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                QuasaRiaPagingSource(
                    service, promoteRepository, type, mainCategory, subCategory, sortBy, novelType, endType
                )
            }
        ).flow
    }
}
