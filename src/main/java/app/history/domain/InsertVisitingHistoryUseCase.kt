/*
 * Wraps the visiting-history insert in a Flow that emits true after the insert finishes.
 */
package app.history.domain

import app.history.data.VisitingHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InsertVisitingHistoryUseCase(
    private val visitingHistoryRepository: VisitingHistoryRepository
) {
    suspend fun execute(
        userId: Int,
        novelId: Int,
        novelTitle: String,
        novelType: String,
        chapterModelId: Int,
        chapterName: String,
        writerId: Int,
        writerName: String,
        thumbnailUrl: String
    ): Flow<Boolean> {
        // Cold flow: nothing is inserted until the flow is collected, and each collection inserts
        // again. If the insert throws, true is not emitted and the exception reaches the
        // collector.
        return flow {
            visitingHistoryRepository.insertVisitingHistory(
                userId,
                novelId,
                novelTitle,
                novelType,
                chapterModelId,
                chapterName,
                writerId,
                writerName,
                thumbnailUrl
            )

            emit(true)
        }
    }
}
