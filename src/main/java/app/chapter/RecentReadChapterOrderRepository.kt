/*
 * Fetches one chapter's reading order from NovelService and returns it as a cold Flow that emits
 * exactly one Resource. The Resource is Success with the order, or Error with a message. The
 * network call and the wrapping both run on the IO dispatcher, and every failure except
 * cancellation becomes an Error.
 */
package app.chapter

import timber.log.Timber
import app.result.Resource
import com.ixvotix.apps.core.model.recentRead.RecentReadChapterOrderItemDao
import com.ixvotix.apps.data.api.NovelService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.cancellation.CancellationException

class RecentReadChapterOrderRepository(private val novelService: NovelService) {
    suspend fun getChapterOrderByChapterId(
        chapterId: Int,
        novelId: Int
    ): Flow<Resource<RecentReadChapterOrderItemDao>> = flow {
        // A non-successful HTTP reply yields the response message followed by the status code in
        // brackets, so a 404 reply ends in "[404]".
        val resource: Resource<RecentReadChapterOrderItemDao> = try {
            val response = novelService.getChapterOrderByChapterId(chapterId, novelId)
            if (response.isSuccessful) {
                val responseData = response.body()?.data
                // A successful reply whose body or data field is missing is still reported as an
                // Error, not a Success.
                if (responseData == null) {
                    Resource.Error("Data is null")
                } else {
                    Resource.Success(
                        RecentReadChapterOrderItemDao(
                            responseData.order
                        )
                    )
                }
            } else {
                Resource.Error("${response.message()} [${response.code()}]")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an Error; a null message falls back to fixed text.
            Timber.e("NovelReaderRepository: ${e.localizedMessage ?: "An unexpected error occured"}")
            Resource.Error(e.localizedMessage ?: "An unexpected error occured")
        }
        emit(resource)
    }.flowOn(Dispatchers.IO)
}
