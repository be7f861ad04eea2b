package app.dallevan

import app.chapter.RecentReadChapterOrderRepository
import app.result.Resource
import com.ixvotix.apps.ui.visitingHistory.recentRead.DalleVanChapterOrderItemDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import recentread.RecentReadRepository
import timber.log.Timber

/**
 * Use case that decides if the recent read alert dialog should be shown.
 * For each recent read chapter id emitted by recentReadDatabaseRepository it looks up the order of that chapter
 * and emits whether the novel still has chapters after it. Null is emitted when there is no recent read chapter
 * or when the lookup fails.
 */
class DalleVanAlertDialogShowUseCase(
    private val recentReadDatabaseRepository: RecentReadRepository,
    private val recentReadRepository: RecentReadChapterOrderRepository,
) {

    fun isShowRecentReadAlertDialog(novelId: Int, chapterCount: Int): Flow<DalleVanChapterOrderItemDao?> {
        return flow {
            // Emits once per stored chapter id, so the result follows later recent read changes.
            recentReadDatabaseRepository.getRecentReadChapterFlow(novelId).collect { chapterId ->
               if (chapterId == null) {
                   emit(null)
               } else {
                   //A failed chapter order lookup emits null instead of a result
                   try {
                       // Collected inline, so the next chapter id is handled only after this order
                       // flow completes.
                       recentReadRepository.getChapterOrderByChapterId(novelId, chapterId).collect { recentReadChapterOrder ->
                           when (recentReadChapterOrder) {
                               is Resource.Success -> {
                                   // Orders are zero-based: with chapterCount 10, order 8 is
                                   // readable but order 9, the last, is not. A missing order
                                   // becomes -1, readable whenever chapterCount is at least 1.
                                   val order = recentReadChapterOrder.data?.order ?: -1
                                   Timber.tag("TAG_NOVEL").d("Resource.Success:${ DalleVanChapterOrderItemDao(order = order, isShowDialog = order < chapterCount - 1)}")
                                   emit(
                                       DalleVanChapterOrderItemDao(order = order, isShowDialog = order < chapterCount - 1)
                                   )
                               }
                               is Resource.Error -> {
                                   Timber.tag("TAG_NOVEL").d("Resource.Error:${recentReadChapterOrder.message}")
                                   // Error and other states emit a default item rather than null;
                                   // null comes only from a missing chapter id or a thrown
                                   // exception.
                                   emit(DalleVanChapterOrderItemDao())
                               }
                               else -> {
                                   Timber.tag("TAG_NOVEL").d("Resource.else:$recentReadChapterOrder")
                                   emit(DalleVanChapterOrderItemDao())
                               }
                           }
                       }
                   } catch (exception: CancellationException) {
                       throw exception
                   } catch (exception: Exception) {
                       Timber.tag("TAG_NOVEL").d("DalleVanAlertDialogShowUseCase: ${exception.localizedMessage ?: "An unexpected error occured"}")
                       emit(null)
                   }

               }
            }
        }.flowOn(Dispatchers.IO)
    }
}
