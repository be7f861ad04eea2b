package app.novel.data

import com.ixvotix.apps.dao.RecommendTrendListDao
import com.ixvotix.apps.data.api.NovelService

/**
 * The service comes from the caller rather than being built here.
 */
class NovelRepository(
    private val novelService: NovelService
) {

    /**
     * The trending keywords of search (recommend/trending); an unsuccessful answer gives none.
     */
    suspend fun getRecommendTrendList(): List<RecommendTrendListDao> {
        val response = novelService.getRecommendTrendList()
        return if (response.isSuccessful) response.body()?.data?.list.orEmpty() else emptyList()
    }
}
