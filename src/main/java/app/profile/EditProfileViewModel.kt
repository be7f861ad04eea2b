/*
 * Sends a profile update for the logged-in user and reports the outcome to the screen through
 * one-shot events. updateProfile checks the login state first, then chooses the request with or
 * without a photo on the given AppApiClient. Both callbacks pass the result to
 * handleUpdateResponse or handleUpdateFailure, which post a Pair of success flag and message to
 * eventUpdateProfile. A user who is not logged in gets eventRequestUserLogin instead, and no
 * request is sent. The three editProfile fields are mutable state kept for callers, and the
 * methods shown never read them.
 */
package app.profile

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.DDResponseError
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class EditProfileViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Context = application

    var editProfileImageData = ""
    var editProfileGender = "N"
    var editProfileBirthday = 0L

    private val eventUpdateProfileEvent = SingleLiveEvent<Pair<Boolean, String>>()
    val eventUpdateProfile: LiveData<Pair<Boolean, String>> get() = eventUpdateProfileEvent

    private val eventRequestUserLoginEvent = SingleLiveEvent<Boolean>()
    val eventRequestUserLogin: LiveData<Boolean> get() = eventRequestUserLoginEvent

    fun updateProfile(
        isPhotoUploaded: Boolean = false,
        profilePicture: String,
        aliasName: String,
        sex: String,
        birthday: String,
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        if (UserManager.getInstance().isLogin()) {
            Timber.tag("TAG_EDIT_PROFILE").d("EditProfile Photo Upload mode : $isPhotoUploaded")

            // isPhotoUploaded picks the endpoint; profilePicture is sent only when it is true and
            // is otherwise ignored.
            if (isPhotoUploaded) {

                httpService.updateProfile(profilePicture, aliasName, sex, birthday, object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                    override fun onResponse(
                        call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                        response: Response<DDResponse<DefaultAcknowledgeItemDao>>
                    ) {
                        handleUpdateResponse(response)
                    }

                    override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                        handleUpdateFailure(t)
                    }
                })
            } else {
                httpService.updateProfileWithoutPhoto(aliasName, sex, birthday, object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                    override fun onResponse(
                        call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                        response: Response<DDResponse<DefaultAcknowledgeItemDao>>
                    ) {
                        handleUpdateResponse(response)
                    }

                    override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                        handleUpdateFailure(t)
                    }
                })
            }

        } else {
            // Only this branch fires the login event, and no update event is posted in this case.
            eventRequestUserLoginEvent.value = true
        }
    }

    /**
     * Network or conversion failures from either request end here and always report false with the
     * generic try-again string.
     */
    private fun handleUpdateFailure(t: Throwable) {
        Timber.tag("TAG_EDIT_PROFILE").d("updateProfile fail : %s", t)
        eventUpdateProfileEvent.postValue(Pair(false, context.resources.getString(R.string.message_error_try_again_later)))
    }

    /**
     * An HTTP 2xx status alone does not count as success: the body's data.acknowledged must be
     * exactly true. A null body, null data or false all take the error branch.
     */
    private fun handleUpdateResponse(response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
        if (response.isSuccessful) {
            if (response.body()?.data?.acknowledged == true) {
                Timber.tag("TAG_EDIT_PROFILE").d("updateProfile success: " + response.body()?.data?.acknowledged)

                eventUpdateProfileEvent.postValue(Pair(true, ""))
            } else {
                Timber.tag("TAG_EDIT_PROFILE").d("updateProfile isSuccessful error")

                // Builds the displayed text from the body's message and its code. For example,
                // message "Bad name" with code 40 gives "Bad name [code : 40]" followed by a blank
                // line.
                val msg = response.body()?.data?.message + " [code : ${response.body()?.code}] \n\n"
                Timber.tag("TAG_EDIT_PROFILE").d("message: $msg")

                eventUpdateProfileEvent.postValue(Pair(false, msg))
            }

        } else {
            // The error body can be read only once, so its text is kept in errorMessage for both
            // the emptiness check and the parse.
            val errorMessage = response.errorBody()?.string()
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                try {
                    // An error body that is not JSON, or does not fit DDResponseError, throws and
                    // falls to the generic message in the catch. A parsed msg that is null is
                    // posted as an empty string.
                    val errorResponse: DDResponseError = Gson().fromJson(errorMessage, DDResponseError::class.java)
                    Timber.tag("TAG_EDIT_PROFILE").d("error code : " + errorResponse.code + "  \nerror message : " + errorResponse.errorData.msg)

                    eventUpdateProfileEvent.postValue(Pair(false, errorResponse.errorData.msg.orEmpty()))
                } catch (e: Exception) {
                    Timber.tag("TAG_EDIT_PROFILE").d("error from json exception")

                    eventUpdateProfileEvent.postValue(Pair(false, context.resources.getString(R.string.message_error_try_again_later)))
                }
            } else {
                Timber.tag("TAG_EDIT_PROFILE").d("error null or empty")

                eventUpdateProfileEvent.postValue(Pair(false, context.resources.getString(R.string.message_error_try_again_later)))
            }
        }
    }
}
