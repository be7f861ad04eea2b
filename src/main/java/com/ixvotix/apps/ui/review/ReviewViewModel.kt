/*
 * Backs a story's review screen: it builds a paged review list with a leading separator, loads the
 * signed-in user's own review, and submits a new or edited review. getReviewByOwner should run
 * before updateReview, because its result sets isEditReview, reviewItem and
 * isOwnerReviewLoadFailed, which decide whether updateReview edits, creates or refuses. Results
 * reach the UI as one-shot events. Network callbacks post their values, while the login prompt is
 * assigned directly, so callers that trigger it must be on the main thread.
 */
package com.ixvotix.apps.ui.review

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.data.model.DefaultAcknowledgeCollectionDao
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.util.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ReviewViewModel(application : Application) : AndroidViewModel(application) {

    private val context: Context = application
    /**
     * Replaced with a new instance on every getReviewListByStoryId call and null before the first
     * one.
     */
    private var repository: ReviewRepository? = null
    /**
     * Read at call time as the default story for the list, the owner load and the submit, so set
     * it before calling them; it stays 0 if never set.
     */
    var storyId: Int = 0
    var title = ""
    var totalChapter = 0
    var chapterReadMax = 0
    /**
     * Holds the owner's review after a load that returned one, and its id is the target of an
     * update. A later load that finds no review leaves it in place, but isEditReview is then
     * false, so it goes unused.
     */
    var reviewItem: ReviewItemDao? = null
    /**
     * True only after a 2xx owner load that carried a review; it picks update over create.
     */
    var isEditReview = false
    /**
     * Set by a non-2xx or failed owner load and cleared by any later 2xx load; while set,
     * updateReview refuses to submit.
     */
    private var isOwnerReviewLoadFailed = false

    /**
     * First is true when the user already has a review; the message is always empty on this
     * channel.
     */
    private val _eventLoadReviewByOwner = SingleLiveEvent<Pair<Boolean,String>>()
    val eventLoadReviewByOwner : LiveData<Pair<Boolean,String>>
        get() = _eventLoadReviewByOwner

    /**
     * Pair of (succeeded, message), where the message is empty on success, joined server errors,
     * or the default error string. Owner-load failures are also reported here.
     */
    private val _eventUpdateReviewByOwner = SingleLiveEvent<Pair<Boolean,String>>()
    val eventUpdateReviewByOwner : LiveData<Pair<Boolean,String>>
        get() = _eventUpdateReviewByOwner

    private val _eventRequestUserLogin = SingleLiveEvent<Boolean>()
    val eventRequestUserLogin : LiveData<Boolean>
        get() = _eventRequestUserLogin



    /**
     * Every item is wrapped as ReviewItem, and a SeparatorReview(100) is inserted only where
     * before is null, which is the head of the list: items A, B become Separator, A, B.
     */
    fun getReviewListByStoryId(): Flow<PagingData<ReviewListUiModel>>
    {

        repository = ReviewRepository(ApiService(RetrofitBuilder.defaultV20()).reviewService)

        return repository!!.getReviewListByStoryId(storyId)
            .map{
                it.map {
                    ReviewListUiModel.ReviewItem(it)
                }
            }.map {
                it.insertSeparators { before, after ->
                    if(before == null)
                    {
                        ReviewListUiModel.SeparatorReview(100)
                    }else
                    {
                        null
                    }
                }

            }

    }

    fun getReviewByOwner(
        storyId: Int = this.storyId,
        httpService: ApiService = ApiService(RetrofitBuilder.defaultV20())
    ) {

        // When no user is logged in, no request is made and only the login event fires.
        if(DDUser.getInstance().isLogin())
        {

            Timber.tag("TAG_REVIEW").d("getReviewByOwner[userId : ${DDUser.getInstance().userId}] storyId : $storyId ")

            httpService.getReviewByOwner(
                storyId,
                object : Callback<DDResponse<ReviewItemDao>> {
                    override fun onResponse(
                        call: Call<DDResponse<ReviewItemDao>>,
                        response: Response<DDResponse<ReviewItemDao>>
                    ) {
                        if (response.isSuccessful) {

                            // Any 2xx response clears an earlier failure, so retrying the load
                            // re-enables submitting.
                            isOwnerReviewLoadFailed = false
                            //  Case user have review
                            if (response.body()?.data != null) {
                                isEditReview = true

                                reviewItem = response.body()?.data

                                Timber.tag("TAG_REVIEW").d("getReviewByOwner success review id : ${reviewItem?.id}")

                                _eventLoadReviewByOwner.postValue(Pair(true,""))
                            } else {

                                isEditReview = false

                                Timber.tag("TAG_REVIEW").d("getReviewByOwner success")

                                _eventLoadReviewByOwner.postValue(Pair(false,""))
                            }

                        } else {
                            Timber.tag("TAG_REVIEW").d("getReviewByOwner not success")
                            // Failures go to the update channel, not the load channel, so
                            // observers of eventLoadReviewByOwner get no event for them.
                            isOwnerReviewLoadFailed = true
                            _eventUpdateReviewByOwner.postValue(Pair(false,context.resources.getString(R.string.message_error_default)))
                        }
                    }

                    override fun onFailure(call: Call<DDResponse<ReviewItemDao>>, t: Throwable) {
                        Timber.tag("TAG_REVIEW").d("getReviewByOwner fail")
                        isOwnerReviewLoadFailed = true
                        _eventUpdateReviewByOwner.postValue(Pair(false,context.resources.getString(R.string.message_error_default)))
                    }

                })
        }else
        {
            _eventRequestUserLogin.value = true
        }
    }

    /**
     * Both the update and create paths route their callbacks through updateReviewSuccess and
     * updateReviewFail, so the UI sees the same event shape either way.
     */
    fun updateReview(
        storyId: Int = this.storyId,
        title : String,
        description : String,
        chapter : Int,
        score : Int,
        httpService: ApiService = ApiService(RetrofitBuilder.defaultV20())
    ) {

        if(DDUser.getInstance().isLogin())
        {
            Timber.tag("TAG_REVIEW").d("updateReview mode : $isEditReview")

            // The owner's review state is unknown here, so it can't choose between create and
            // update.
            if(isOwnerReviewLoadFailed) {
                _eventUpdateReviewByOwner.postValue(Pair(false,context.resources.getString(R.string.message_error_default)))
                return
            }

            if(isEditReview) {
                // If isEditReview is true but reviewItem is null, nothing is sent and no event is
                // posted.
                reviewItem?.let {
                    httpService.updateReview(
                        storyId,
                        it.id,
                        title,
                        description,
                        chapter,
                        score,
                        object : Callback<DDResponse<DefaultAcknowledgeCollectionDao>> {
                            override fun onResponse(
                                call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                                response: Response<DDResponse<DefaultAcknowledgeCollectionDao>>
                            ) {
                                updateReviewSuccess(response)
                            }

                            override fun onFailure(
                                call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                                t: Throwable
                            ) {
                                updateReviewFail(t)
                            }

                        })
                }
            }else
            {



                // Also taken when getReviewByOwner never ran, since both flags then stay false.
                httpService.createReview(
                    storyId,
                    title,
                    description,
                    chapter,
                    score,
                    object : Callback<DDResponse<DefaultAcknowledgeCollectionDao>> {
                        override fun onResponse(
                            call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                            response: Response<DDResponse<DefaultAcknowledgeCollectionDao>>
                        ) {
                            updateReviewSuccess(response)
                        }

                        override fun onFailure(
                            call: Call<DDResponse<DefaultAcknowledgeCollectionDao>>,
                            t: Throwable
                        ) {
                            updateReviewFail(t)
                        }

                    })

            }
        }else
        {
            _eventRequestUserLogin.value = true
        }
    }

    /**
     * Handles every HTTP response, not only successful ones. A 2xx response with status true posts
     * (true, ""). A 2xx response without status true posts the joined server errors, and a non-2xx
     * response posts the default error string.
     */
    private fun updateReviewSuccess(response: Response<DDResponse<DefaultAcknowledgeCollectionDao>>) {

        var message = ""

        if (response.isSuccessful) {

            if (response.body()?.data?.status == true) {

                Timber.tag("TAG_REVIEW").d("updateReview success")

                _eventUpdateReviewByOwner.postValue(Pair<Boolean,String>(true,""))
            } else {
                Timber.tag("TAG_REVIEW").d("updateReview isSuccessful error")

                // Errors ("Bad", 1) and ("Long", 2) give "Bad [code : 1] \n\nLong [code : 2]
                // \n\n". Null entries are skipped, and a null or empty list posts an empty
                // message.
                response.body()?.data?.errorsList?.let {
                    for (item in it) {
                        item?.let {
                            message += "${it.message} [code : ${it.code}] \n\n"
                        }
                    }
                }

                _eventUpdateReviewByOwner.postValue(Pair(false,message))

            }

        } else {
            Timber.tag("TAG_REVIEW").d("updateReview error")

            _eventUpdateReviewByOwner.postValue(Pair(false,context.resources.getString(R.string.message_error_default)))
        }
    }

    /**
     * Covers transport failures, where no HTTP response arrived. The throwable is only logged, and
     * the UI gets the default error string.
     */
    private fun updateReviewFail(t: Throwable) {

        Timber.tag("TAG_REVIEW").d("updateReview fail : %s",t)

        _eventUpdateReviewByOwner.postValue(Pair(false,context.resources.getString(R.string.message_error_default)))
    }

}
