/*
 * Sends the bookmarks kept in the old local store to the server in batches, then deletes the local
 * copy. doWork tags Crashlytics with the user and calls removeBookmarkLocalStorage. That method
 * returns early when no "bookmark" database exists. Otherwise it builds the item list and sizes
 * the rounds with setupJobs. Each round takes a batch with takeNextBatch, posts it as JSON and
 * checks the reply. A rejected batch ends the work as a failure and leaves local storage in place.
 */
package com.ixvotix.apps.libraries

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.api2.ApiClient
import app.api3.BookmarkStore
import app.http.body.toTextRequestBody
import app.session.UserManager
import com.google.firebase.ktx.Firebase
import com.ixvotix.apps.dao.BookmarkNewSyncItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.DDResponseError
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.api.BookmarkService
import com.google.gson.Gson
import com.google.firebase.crashlytics.ktx.crashlytics
import timber.log.Timber
import retrofit2.Response
import kotlin.math.ceil

class RemoveBookmarkLocalStorageWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    /**
     * Running total of progressPerRound over the acknowledged rounds; it is reported as "Progress"
     * and compared with 100 to decide when to clean up.
     */
    private var progress = 0f
    private var progressPerRound = 0f
    private var jobCount = 0
    /**
     * A queue that takeNextBatch shrinks from the front; it is only assigned in
     * removeBookmarkLocalStorage, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookmarkMigrateList: MutableList<BookmarkNewSyncItemDao>
    private val databaseName = "bookmark"
    private val crashlytics = Firebase.crashlytics
    /**
     * setupJobs and takeNextBatch both read this, so the number of rounds matches the number of
     * batches.
     */
    private var batchSize = 1000
    private val bookmarkService =
        AppApiClient(ApiClient.defaultV20()).bookmarkService

    /**
     * The round count is the item count divided by batchSize, rounded up, and each round is worth
     * an equal share of 100; 2500 items give 3 rounds of 33.333, and an empty list gives 0 rounds,
     * so the loop never runs.
     */
    private fun setupJobs(bookmarkList: List<BookmarkNewSyncItemDao>) {
        jobCount = (ceil((bookmarkList.size.toDouble().div(batchSize)))).toInt()
        progressPerRound = 100f.div(jobCount)

        Timber.tag("TAG_BOOKMARK").d("Job Count : $jobCount | Progress in each round : $progressPerRound")
    }

    /**
     * Runs the Retrofit call synchronously and returns the raw response; IOExceptions from execute
     * are not caught here.
     */
    private fun sendBookmarkList(bookmarkService: BookmarkService, bookmarkList: String): Response<DDResponse<GenericRequestResponse>> {
        return bookmarkService
            .saveBookmarkList(bookmarkList.toTextRequestBody())
            .execute()
    }

    /**
     * take builds a new list before the same range is cleared from the backing list, so each call
     * returns the next slice; 2500 items come out as 1000, 1000 and 500.
     */
    private fun takeNextBatch(): List<BookmarkNewSyncItemDao> {
        val output = bookmarkMigrateList.take(if (bookmarkMigrateList.size < batchSize) bookmarkMigrateList.size else batchSize) // Return list of bookmark migrate items
        bookmarkMigrateList.subList(0, if (bookmarkMigrateList.size < batchSize) bookmarkMigrateList.size else batchSize).clear() // Remove migrated bookmark item from bookmarkList
        Timber.tag("TAG_BOOKMARK").d("List return size = ${output.size} | Bookmark list size : ${bookmarkMigrateList.size}")

        return output
    }

    /**
     * Stores scrollPosition times 100 as an Int, so 0.456 becomes 45; a null client bookmark or
     * item list gives an empty list.
     */
    private fun buildMigrateList(): MutableList<BookmarkNewSyncItemDao> {
        Timber.tag("TAG_BOOKMARK").d("Get bookmark migrate list.")
        val bookmarkList: MutableList<BookmarkNewSyncItemDao> = mutableListOf()

        BookmarkStore.getInstance().clientBookmark?.itemList?.forEach {
            bookmarkList.add(BookmarkNewSyncItemDao(it.storyId, it.chapterId, (it.scrollPosition * 100).toInt(), it.lastUpdate))
        }

        return bookmarkList
    }

    /**
     * Used when HTTP succeeded but the body is missing or not acknowledged; the caller's data is
     * kept as the failure output.
     */
    private fun failWithResponseCode(response: Response<DDResponse<GenericRequestResponse>>, outputData: Data): Result {
        Timber.tag("TAG_BOOKMARK").d("Execute save bookmark list response error code: [${response.code()}]")
        crashlytics.log("Migrate bookmark response error code [${response.code()}]")

        return Result.failure(outputData)
    }

    /**
     * Parses the error body as DDResponseError for its message; a null or empty body gives an
     * empty message, and so does a parse error, which is recorded.
     */
    private fun buildFailureResult(response: Response<DDResponse<GenericRequestResponse>>): Result {
        Timber.tag("TAG_BOOKMARK").d("executeSaveBookmarkList error code: [${response.code()}]: ${response.message()}")
        crashlytics.log("Migrate bookmark response failure code [${response.code()}]: ${response.body()?.message}.")
        val errorBody = response.errorBody()?.string()
        val errorMessage = try {
            when (errorBody) {
                null,
                "",
                -> ""
                else -> Gson().fromJson(errorBody, DDResponseError::class.java).message
            }
        } catch (e: Exception) {
            crashlytics.recordException(e)

            ""
        }
        val outputData = workDataOf(
            "message" to errorMessage,
            "code" to response.code()
        )

        return Result.failure(outputData)
    }

    /**
     * Reached only from the progress check in the loop.
     */
    private fun cleanUpLocalStorage(context: Context){
        BookmarkStore.getInstance().truncate()
        context.deleteDatabase(databaseName)
    }

    private suspend fun removeBookmarkLocalStorage(bookmarkService: BookmarkService, context: Context): Result {

        // With no old database there is nothing to migrate, so BookmarkStore is never read.
        if (databaseName !in context.databaseList()) return Result.success(workDataOf("message" to "No Old Bookmark Database Found"))

        // The list and jobCount must be set before the loop reads them.
        bookmarkMigrateList = buildMigrateList()
        setupJobs(bookmarkMigrateList)

        /**
        Loop bookmark item list until bookmarkList is empty and migrate to new bookmark storage
         */
        repeat(jobCount) { _ ->
            val bookmarkListJson = Gson().toJson(takeNextBatch())
            val response = sendBookmarkList(bookmarkService, bookmarkListJson)
            /**
             * Handle Response
             */
            if (!response.isSuccessful || response.code() != 200) {
                return buildFailureResult(response)
            }

            Timber.tag("TAG_BOOKMARK").d("Execute save bookmark list response success.")
            val result = response.body()?.data
            val resultData = workDataOf(
                "acknowledged" to result?.acknowledged.toString(),
                "code" to response.code(),
                "message" to result?.msg
            )

            // A missing data field, or an acknowledged value of false or null, stops the run
            // before this round's progress is counted.
            result ?: return failWithResponseCode(response, resultData)
            if (result.acknowledged != true) return failWithResponseCode(response, resultData)

            Timber.tag("TAG_BOOKMARK").d("Execute save bookmark list response success and acknowledged [true].")

            progress += progressPerRound
            setProgress(workDataOf("Progress" to progress))
            Timber.tag("TAG_BOOKMARK").d("Progress : $progress")
            // ceil absorbs float error, so three rounds of 33.333 that add up to 99.99999 still
            // count as 100 and trigger cleanup.
            if (ceil(progress) >= 100f) {
                cleanUpLocalStorage(context)
                return Result.success(resultData)
            }
        }

        // Reached when the loop ends without passing the 100 check, such as with zero rounds;
        // local storage is then left as it is.
        return Result.success(workDataOf("message" to "Run job success."))
    }

    override suspend fun doWork(): Result {
        // Logged-out users are tagged "0".
        crashlytics.setUserId(if (UserManager.getInstance().isLogin()) UserManager.getInstance().getUserId().toString() else "0")

        return removeBookmarkLocalStorage(bookmarkService, applicationContext)
    }

    companion object {
    }
}
