/*
 * Keeps a story's review state for the signed-in user and exposes a paged list of the story's
 * reviews. getReviewByOwner asks the server for the user's own review. Its answer sets editReview,
 * reviewItem and ownerReviewLoadFailed, which updateReview then reads to choose between updating
 * that review, creating a new one, or posting an error. Results reach the UI through one-shot
 * SingleLiveEvent streams, and a missing login posts eventRequestUserLogin instead of calling the
 * server. getReviewListByStoryId wraps the repository's paging flow in two Flow adapters: one maps
 * each ReviewItemDao to a ReviewItem, and the other adds a separator item ahead of the list.
 */
package review

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.api2.ApiClient
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeCollectionDao
import com.ixvotix.apps.data.model.review.ReviewItemDao
import app.common.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.UserManager
import timber.log.Timber

class ReviewViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * True once the owner lookup has found an existing review; updateReview then sends an update
     * for reviewItem instead of creating a review.
     */
    var editReview = false
    /**
     * Set by any failed owner lookup and cleared only by a 2xx owner response. While it is set,
     * updateReview posts an error without calling the server.
     */
    private var ownerReviewLoadFailed = false
    var reviewItem: ReviewItemDao? = null
    var title = ""

    /**
     * Holds the pair (the user already has a review, message); as posted here the message is
     * always empty.
     */
    private val eventLoadReviewByOwner = SingleLiveEvent<Pair<Boolean, String>>()
    fun getEventLoadReviewByOwner(): LiveData<Pair<Boolean, String>> = eventLoadReviewByOwner

    private val eventRequestUserLogin = SingleLiveEvent<Boolean>()
    fun getEventRequestUserLogin(): LiveData<Boolean> = eventRequestUserLogin

    /**
     * Result of a save: (true, "") on success, otherwise false with either the server's error list
     * or the generic retry text.
     */
    private val eventUpdateReviewByOwner = SingleLiveEvent<Pair<Boolean, String>>()
    fun getEventUpdateReviewByOwner(): LiveData<Pair<Boolean, String>> = eventUpdateReviewByOwner

    var totalChapter = 0
    var storyId: Int = 0
    private var reviewRepository: ReviewRepository? = null
    /**
     * The Application context, used only to read string resources, so it outlives any screen that
     * observes this model.
     */
    private val context: Context = application

    /**
     * storyId takes the field's value at call time, and if no httpService is passed, a new
     * AppApiClient is built for each call. Call getReviewByOwner first so that editReview reflects
     * whether the user already has a review.
     */
    fun updateReview(
        storyId : Int = this.storyId,
        title: String,
        description: String,
        order: Int,
        score: Int,
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20())
    ) {
        if (UserManager.getInstance().isLogin()) {
            Timber.tag("TAG_REVIEW").d("updateReview mode : $editReview")
            // Until the own review is known, a save could create a second review instead of editing.
            if (ownerReviewLoadFailed) return postOwnerReviewLoadFailure()
            if (editReview) {
                // An update needs the loaded review's id, so it is sent only when reviewItem is
                // non-null; otherwise this branch does nothing.
                reviewItem?.let {
                    httpService.updateReview(storyId, it.id, title, description, order, score, object : Callback<DDResponse<DefaultAcknowledgeCollectionDao>>{
                        override fun onFailure(
                            call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                            t: Throwable
                        ) {
                            postUpdateFailure(t)
                        }

                        override fun onResponse(
                            call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                            response: Response<DDResponse<DefaultAcknowledgeCollectionDao>>
                        ) {
                            handleUpdateResponse(response)
                        }
                    })
                }
            } else {
                // No review of the user's own was found, so a new review is posted; both branches
                // share the same result handling.
                httpService.createReview(storyId, title, description, order, score, object : Callback<DDResponse<DefaultAcknowledgeCollectionDao>>{
                    override fun onFailure(
                        call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                        t: Throwable
                    ) {
                        postUpdateFailure(t)
                    }

                    override fun onResponse(
                        call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                        response: Response<DDResponse<DefaultAcknowledgeCollectionDao>>
                    ) {
                        handleUpdateResponse(response)
                    }
                })
            }
        } else {
            // setValue, unlike postValue, must run on the main thread, so this login prompt
            // expects updateReview to be called from it.
            eventRequestUserLogin.value = true
        }
    }

    private fun postOwnerReviewLoadFailure() {
        ownerReviewLoadFailed = true
        // Setting the flag here as well keeps later saves blocked until a successful owner lookup
        // clears it.
        eventUpdateReviewByOwner.postValue(Pair(false, context.resources.getString(R.string.message_error_try_again_later)))
    }

    private fun postUpdateFailure(t: Throwable) {
        Timber.tag("TAG_REVIEW").d("updateReview fail : %s", t)
        eventUpdateReviewByOwner.postValue(
            Pair(
                false,
                context.resources.getString(R.string.message_error_try_again_later)
            )
        )
    }

    /**
     * There are two failure layers. A non-2xx HTTP status gives the generic message, while a 2xx
     * body whose data.status is not true carries the server's errors. For the errors ("Too short",
     * 10) and ("Bad score", 3), the message becomes "Too short [code : 10] \n\nBad score [code :
     * 3] \n\n".
     */
    private fun handleUpdateResponse(response: Response<DDResponse<DefaultAcknowledgeCollectionDao>>) {
        if (response.isSuccessful) {
            val isSuccess = response.body()?.data?.status
            // A null body, data or status counts as failure, the same as false.
            if (isSuccess == true) {
                Timber.tag("TAG_REVIEW").d("updateReview success")
                eventUpdateReviewByOwner.postValue(Pair(true, ""))
            } else {
                Timber.tag("TAG_REVIEW").d("updateReview isSuccessful error")
                val errorItemDaoList = response.body()?.data?.errorsList
                // With a null or empty error list, the failure is posted with an empty message.
                var message = ""
                errorItemDaoList?.forEach { errorItemDao ->
                    errorItemDao?.apply {
                        message += "${this.message} [code : ${code}] \n\n"
                    }
                }
                eventUpdateReviewByOwner.postValue(Pair(false, message))
            }
        } else {
            Timber.tag("TAG_REVIEW").d("updateReview error")
            eventUpdateReviewByOwner.postValue(
                Pair(
                    false,
                    context.resources.getString(R.string.message_error_try_again_later)
                )
            )
        }
    }

    /**
     * Sets the edit state that updateReview relies on. Each call starts its own request, and
     * whichever callback arrives last overwrites the fields.
     */
    fun getReviewByOwner(storyId: Int = this.storyId, httpService : AppApiClient = AppApiClient(ApiClient.defaultV20()) ) {
        if (UserManager.getInstance().isLogin()) {
            Timber.tag("TAG_REVIEW").d("getReviewByOwner[userId : ${UserManager.getInstance().userId}] storyId : $storyId ")
            httpService.getReviewByOwner(storyId, object : Callback<DDResponse<ReviewItemDao>> {
                override fun onFailure(call: Call<DDResponse<ReviewItemDao>>, t: Throwable) {
                    Timber.tag("TAG_REVIEW").d("getReviewByOwner fail")
                    postOwnerReviewLoadFailure()
                }

                override fun onResponse(
                    call: Call<DDResponse<ReviewItemDao>>,
                    response: Response<DDResponse<ReviewItemDao>>
                ) {
                    // Edit state changes only on a 2xx response. Network failures and error codes
                    // leave editReview and reviewItem as they were, and post the failure.
                    if (response.isSuccessful) {
                        // Any 2xx reply, with or without a review, lifts the block on saving.
                        ownerReviewLoadFailed = false
                        if (response.body()?.data != null) {
                            editReview = true
                            reviewItem = response.body()?.data
                            Timber.tag("TAG_REVIEW").d("getReviewByOwner success review id : ${reviewItem?.id}")
                            eventLoadReviewByOwner.postValue(Pair(true, ""))
                        } else {
                            // reviewItem keeps whatever it held before; with editReview false,
                            // updateReview no longer reads it.
                            editReview = false
                            Timber.tag("TAG_REVIEW").d("getReviewByOwner success")
                            eventLoadReviewByOwner.postValue(Pair(false, ""))
                        }
                    } else {
                        Timber.tag("TAG_REVIEW").d("getReviewByOwner not success")
                        postOwnerReviewLoadFailure()
                    }
                }
            })
        } else {
            eventRequestUserLogin.value = true
        }
    }

    /**
     * Reads storyId when called, so set it first. Each call builds a fresh client and repository
     * and replaces reviewRepository. The mapping adapter runs before the separator adapter, so
     * separators are inserted among ReviewItem values and not among raw DAOs.
     */
    fun getReviewListByStoryId(): Flow<PagingData<ReviewListItem>> {
        val reviewService = AppApiClient(ApiClient.defaultV20())
        val repository = ReviewRepository(reviewService.reviewService)
        reviewRepository = repository

        val flow = repository.getReviewListByStoryId(storyId)
        return ReviewItemMapFlow(flow).insertSeparators()
    }

    /**
     * A plain suspend function type that wraps each DAO in a ReviewItem without changing it;
     * PagingData.map applies it to every item.
     */
    class ReviewItemMapper : suspend (ReviewItemDao) -> ReviewListItem.ReviewItem {
        override suspend fun invoke(dao: ReviewItemDao): ReviewListItem.ReviewItem {
            return ReviewListItem.ReviewItem(
                dao
            )
        }
    }

    // Puts a separator in front of the first review only
    class ReviewSeparatorFunction :
        suspend (ReviewListItem.ReviewItem?, ReviewListItem.ReviewItem?) -> ReviewListItem? {
        override suspend fun invoke(
            before: ReviewListItem.ReviewItem?,
            after: ReviewListItem.ReviewItem?
        ): ReviewListItem? {
            // Paging passes a null before only at the head of the list, once its start has loaded.
            // Every other pair returns null, so no separator appears between two reviews.
            if (before == null) {
                return ReviewListItem.SeparatorReview(100)
            }
            return null
        }
    }

    /**
     * This extension is on the Flow, not on PagingData. Inside the collector,
     * value.insertSeparators resolves to the Paging library's version because its receiver is a
     * PagingData.
     */
    private fun Flow<PagingData<ReviewListItem.ReviewItem>>.insertSeparators() =
        ReviewSeparatorFlow(this)

    /**
     * A cold Flow adapter: each collect subscribes to the wrapped flow and forwards every
     * PagingData generation with separators added.
     */
    private class ReviewSeparatorFlow(private val flow: Flow<PagingData<ReviewListItem.ReviewItem>>) :
        Flow<PagingData<ReviewListItem>> {

        override suspend fun collect(collector: FlowCollector<PagingData<ReviewListItem>>) {
            flow.collect(ReviewSeparatorCollector(collector))
        }

        private class ReviewSeparatorCollector(
            private val collector: FlowCollector<PagingData<ReviewListItem>>,
        ) : FlowCollector<PagingData<ReviewListItem.ReviewItem>> {
            /**
             * Runs once for each PagingData generation the repository emits, for example after a
             * refresh, and builds a new separator function each time.
             */
            override suspend fun emit(value: PagingData<ReviewListItem.ReviewItem>) {
                collector.emit(
                    value.insertSeparators(
                        generator = ReviewSeparatorFunction()
                    )
                )
            }
        }
    }

    /**
     * Uses the same forwarding pattern as ReviewSeparatorFlow, applying ReviewItemMapper to every
     * item of each emitted PagingData.
     */
    private class ReviewItemMapFlow(private val flow: Flow<PagingData<ReviewItemDao>>) :
        Flow<PagingData<ReviewListItem.ReviewItem>> {

        override suspend fun collect(collector: FlowCollector<PagingData<ReviewListItem.ReviewItem>>) {
            flow.collect(ReviewItemMapCollector(collector))
        }

        private class ReviewItemMapCollector(
            private val collector: FlowCollector<PagingData<ReviewListItem.ReviewItem>>,
        ) : FlowCollector<PagingData<ReviewItemDao>> {
            override suspend fun emit(value: PagingData<ReviewItemDao>) {
                collector.emit(
                    value.map(
                        ReviewItemMapper()
                    )
                )
            }
        }
    }
}
