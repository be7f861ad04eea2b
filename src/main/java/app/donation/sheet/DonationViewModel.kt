/*
 * Holds the state behind a donation sheet (the novel, the supporter card type and the selected
 * user's info) and reports results to the UI through private event fields that are exposed as
 * LiveData at the end of the class. getSupporterList builds a paged supporter flow from the
 * repository and caches it in the view model scope. fetchUserProfileData needs userInfo to be set
 * first. It loads that user's profile, rebuilds userInfo from it, and then fires either a success
 * event or a failure event carrying a title, a message and a code. getDonationSupporterByUserId
 * loads a user's gift stack and emits the total with the gifts, or a failure flag.
 */
package app.donation.sheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.core.model.donation.DonationSupporterUserStackCollectionDao
import com.ixvotix.apps.core.model.donation.DonationSupporterUserStackItemDao
import com.ixvotix.apps.core.model.donation.DonationUserInfoItemDao
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.dao.DDResponse
import app.api2.ApiClient
import com.ixvotix.apps.ui.donation.DonationTypes.SupporterCardType
import app.common.SingleLiveEvent
import app.donation.DonationListRepository
import kotlinx.coroutines.flow.Flow
import com.ixvotix.apps.data.api.AppApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.net.HttpURLConnection

class DonationViewModel(application: Application) : AndroidViewModel(application) {
    private val application: Application = application
    private val apiClient = AppApiClient(ApiClient.defaultV20())
    private val repository: DonationListRepository = DonationListRepository(apiClient.donationService)
    var novelId = -1
    var novelTitle = ""

    /**
     * getSupporterList reads this when it builds the flow, so set it before the call; changing it
     * later does not affect a flow that was already returned.
     */
    var supporterCardType: SupporterCardType = SupporterCardType.TOP_SUPPORTER

    /**
     * fetchUserProfileData does nothing while this is null. On success it replaces this value with
     * profile data, or with null when a successful response carries no data.
     */
    var userInfo: DonationUserInfoItemDao? = null

    /**
     * Holds the flow from the latest getSupporterList call; each call overwrites it.
     */
    private var supporterPagingFlow: Flow<PagingData<DonationSupporterItemDao>>? = null

    /**
     * Carries the total and the gift list from getDonationSupporterByUserId.
     */
    private val userStackSuccess = SingleLiveEvent<Pair<Int, List<DonationSupporterUserStackItemDao>>>()

    /**
     * Posts true for a non-2xx response and false when the call fails in onFailure.
     */
    private val userStackFailed = SingleLiveEvent<Boolean>()

    private val userInfoSuccess = SingleLiveEvent<Boolean>()

    /**
     * Holds an error title, a message and a code. The code is the HTTP status, 404 after a
     * transport failure, 503 for an unavailable server, or 901 for any other unsuccessful
     * response.
     */
    private val userInfoFailed = SingleLiveEvent<Triple<String?, String?, Int>>()

    private val closeDialog = SingleLiveEvent<Boolean>()

    fun onClickCloseDialog() {
        closeDialog.postValue(true)
    }

    fun getSupporterList(novelId: Int): Flow<PagingData<DonationSupporterItemDao>> {
        // Any type other than TOP_SUPPORTER maps to the LATEST_SUPPORTER value.
        val supporterType =
            if (supporterCardType == SupporterCardType.TOP_SUPPORTER) SupporterCardType.TOP_SUPPORTER.value else SupporterCardType.LATEST_SUPPORTER.value
        // cachedIn keeps the loaded pages in viewModelScope, so collecting again reuses them
        // instead of reloading; every call here still creates a new cached flow.
        val data = repository.getSupportersList(
            novelId,
            supporterType
        ).cachedIn(viewModelScope)

        supporterPagingFlow = data
        return data
    }

    fun fetchUserProfileData() {
        // Uses the userId of the current userInfo; if userInfo is null, no request is made.
        userInfo?.let { currentUserInfo ->
            apiClient.getUserProfile(currentUserInfo.userId,
                object : Callback<DDResponse<UserProfileCollectionDao>> {
                    override fun onFailure(
                        call: Call<DDResponse<UserProfileCollectionDao>>,
                        t: Throwable
                    ) {
                        Timber.tag("TAG_DONATION").d("fetchUserProfileData on failed: ${t.message}")
                        // A transport failure reports HTTP 404 as its code, together with the
                        // generic error strings.
                        userInfoFailed.postValue(
                            Triple(
                                application.getString(R.string.title_error_default),
                                application.getString(R.string.fail_to_call_api),
                                HttpURLConnection.HTTP_NOT_FOUND
                            )
                        )
                    }

                    override fun onResponse(
                        call: Call<DDResponse<UserProfileCollectionDao>>,
                        response: Response<DDResponse<UserProfileCollectionDao>>
                    ) {
                        Timber.tag("TAG_DONATION").d("fetchUserProfileData response.")

                        if (response.isSuccessful) {
                            // A 2xx response can still carry status false; that case goes to the
                            // else branch with the server's message and the HTTP code, for example
                            // 200.
                            if (response.body()?.status == true) {
                                // Missing fields fall back to -1 or empty strings. A null data
                                // payload sets userInfo to null but still posts success.
                                val userProfileData = response.body()?.data

                                // Novel and anonymity fields are carried over from the current user info
                                userInfo = if (userProfileData == null) null else DonationUserInfoItemDao(
                                    userId = userProfileData.userId ?: -1,
                                    userName = userProfileData.username ?: "",
                                    aliasName = userProfileData.aliasname ?: "",
                                    userThumb = userProfileData.thumbnail ?: "",
                                    novelId = userInfo?.novelId ?: -1,
                                    novelTitle = userInfo?.novelTitle ?: "",
                                    anonymous = userInfo?.anonymous ?: false
                                )

                                userInfoSuccess.postValue(true)

                            } else {
                                // The body may be null, in which case the message in the Triple is
                                // null.
                                val message: DDResponse<UserProfileCollectionDao>? = response.body()
                                userInfoFailed.setValue(
                                    Triple(
                                        application.getString(R.string.title_error_default),
                                        message?.message,
                                        response.code()
                                    )
                                )
                            }
                        } else if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                            // A 503 status gets the server-failure title and description.
                            userInfoFailed.setValue(
                                Triple(
                                    application.getString(R.string.state_server_failed_title),
                                    application.getString(R.string.state_server_failed_des),
                                    HttpURLConnection.HTTP_UNAVAILABLE
                                )
                            )
                        } else {
                            // Any other non-2xx status, for example 500, reports code 901 rather
                            // than the real status.
                            userInfoFailed.setValue(
                                Triple(
                                    application.getString(R.string.title_error_default),
                                    application.getString(R.string.error_message_can_not_loading),
                                    901
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * The three arguments go to the API as given, and the result arrives on the user stack events.
     */
    fun getDonationSupporterByUserId(userId: Int, novelId: Int, anonymous: Boolean) {
        apiClient.getDonationSupporterUserStackList(
            userId,
            novelId,
            anonymous,
            object : Callback<DDResponse<DonationSupporterUserStackCollectionDao>> {
                override fun onResponse(
                    call: Call<DDResponse<DonationSupporterUserStackCollectionDao>>,
                    response: Response<DDResponse<DonationSupporterUserStackCollectionDao>>
                ) {
                    Timber.tag("TAG_DONATION").d("getDonationSupporterByUserId onResponse")

                    if (response.isSuccessful) {
                        // A successful response with a null body or null data posts nothing, so
                        // neither user stack event fires.
                        response.body()?.data?.run {
                            // total to gifts builds the Pair that observers of
                            // eventGetUserStackSuccess receive.
                            userStackSuccess.postValue(total to gifts)
                        }
                    } else {
                        Timber.tag("TAG_DONATION")
                            .d("getDonationSupporterByUserId onResponse " + response.code())
                        userStackFailed.postValue(true)
                    }
                }

                override fun onFailure(
                    call: Call<DDResponse<DonationSupporterUserStackCollectionDao>>,
                    t: Throwable
                ) {
                    Timber.tag("TAG_DONATION").d("getDonationSupporterByUserId onFailure")
                    userStackFailed.postValue(false)
                }
            })
    }

    /**
     * Each getter exposes a private event as read-only LiveData, so observers cannot post to it.
     */
    val eventGetUserStackSuccess: LiveData<Pair<Int, List<DonationSupporterUserStackItemDao>>>
        get() = userStackSuccess


    val eventGetUserStackFailed: LiveData<Boolean>
        get() = userStackFailed

    val eventGetUserInfoSuccess: LiveData<Boolean>
        get() = userInfoSuccess

    val eventGetUserInfoFailed: LiveData<Triple<String?, String?, Int>>
        get() = userInfoFailed

    val eventOnClickCloseDialog: LiveData<Boolean>
        get() = closeDialog
}
