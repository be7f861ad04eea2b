/*
 * Sends the user's profile edits to the server and reports the result to the screen as one-time
 * events. updateProfile first checks DDUser's login state. It then calls the photo or the no-photo
 * endpoint on the given ApiService. Both callbacks lead to updateProfileSuccess or
 * updateProfileFail, which post a (success, message) pair to eventUpdateProfile. A user who is not
 * logged in gets eventRequestUserLogin instead, and no request is sent.
 */
package com.ixvotix.apps.ui.profile

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.DDResponseError
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.util.SingleLiveEvent
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class EditProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application context is kept so that error text can be read from string resources inside
     * the network callbacks.
     */
    private val context: Context = application

    /**
     * The pair's second value is empty on success and holds a message to show on failure.
     * SingleLiveEvent delivers each result once.
     */
    private val _eventUpdateProfile = SingleLiveEvent<Pair<Boolean, String>>()
    val eventUpdateProfile: LiveData<Pair<Boolean, String>> get() = _eventUpdateProfile

    private val _eventRequestUserLogin = SingleLiveEvent<Boolean>()
    val eventRequestUserLogin: LiveData<Boolean> get() = _eventRequestUserLogin

    /**
     * These fields hold the edit form's state in the ViewModel. None of this class's methods read
     * them, because updateProfile takes its values as parameters.
     */
    var editProfileGender: String = "N"
    var editProfileBirthday: Long = 0
    var editProfileImageData: String = ""

    /**
     * httpService defaults to a service built on RetrofitBuilder.defaultV20(), and a caller can
     * pass a different one.
     */
    fun updateProfile(isPhotoUploaded: Boolean = false,
                      profilePicture: String,
                      aliasName: String,
                      sex: String,
                      birthday: String,
                      httpService: ApiService = ApiService(RetrofitBuilder.defaultV20())
                      ) {
        // When the user is not logged in, no request is sent and the screen is asked to start
        // login.
        if (DDUser.getInstance().isLogin) {
            Timber.tag("TAG_EDIT_PROFILE").d("EditProfile Photo Upload mode : $isPhotoUploaded")
            if (isPhotoUploaded) {
                httpService.updateProfile(profilePicture,
                        aliasName,
                        sex,
                        birthday,
                        object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                            override fun onResponse(
                                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                                    response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
                                updateProfileSuccess(response)
                            }

                            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                                                   t: Throwable) {
                                updateProfileFail(t)
                            }
                        })
            } else {
                httpService.updateProfileWithoutPhoto(aliasName,
                        sex,
                        birthday,
                        object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                            override fun onResponse(
                                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                                    response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
                                updateProfileSuccess(response)
                            }

                            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                                                   t: Throwable) {
                                updateProfileFail(t)
                            }
                        })
            }
        } else {
            // This uses setValue rather than postValue because this branch runs on the caller's
            // thread, which setValue requires to be the main thread.
            _eventRequestUserLogin.value = true
        }
    }


    //region API #updateProfile
    private fun updateProfileSuccess(response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
        // isSuccessful means an HTTP 2xx status. A 2xx with no body, no data, or acknowledged set
        // to false still reports failure.
        if (response.isSuccessful) {
            if (response.body() != null && response.body()!!.data != null &&
                    response.body()!!.data!!.acknowledged) {
                Timber.tag("TAG_EDIT_PROFILE").d("updateProfile success: " + response.body()!!.data!!.acknowledged)
                // postValue delivers the result to observers on the main thread, whichever thread
                // the callback runs on.
                _eventUpdateProfile.postValue(Pair(true, ""))
            } else {
                Timber.tag("TAG_EDIT_PROFILE").d("updateProfile isSuccessful error")
                // String concatenation turns null parts into the text null, so a missing body
                // gives "null [code : null]" followed by two newlines.
                val message = response.body()?.data?.message +
                        "${" [code : "}${response.body()?.code}] \n\n"
                Timber.tag("TAG_EDIT_PROFILE").d("message: $message")
                _eventUpdateProfile.postValue(Pair(false, message))
            }
        } else {
            // An OkHttp error body can be read only once. Its text is kept here and parsed as JSON
            // below.
            val error = response.errorBody()?.string()

            if (error.isNullOrEmpty().not()) {
                try {
                    // Malformed JSON, a null parse result that hits the !! below, or a missing
                    // errorData all land in the catch, which posts the default message.
                    val ddError: DDResponseError? = Gson().fromJson(error, DDResponseError::class.java)

                    Timber.tag("TAG_EDIT_PROFILE").d("error code : " + ddError!!.code +
                            "  \nerror message : " + ddError.errorData.msg)
                    // When msg is null, orEmpty posts a failure with an empty message.
                    _eventUpdateProfile.postValue(Pair(false, ddError.errorData.msg.orEmpty()))


                } catch (e: Exception) {
                    Timber.tag("TAG_EDIT_PROFILE").d("error from json exception")
                    _eventUpdateProfile.postValue(
                            Pair(
                                    false,
                                    context.resources.getString(R.string.message_error_default)
                            )
                    )
                }

            } else {
                Timber.tag("TAG_EDIT_PROFILE").d("error null or empty")
                _eventUpdateProfile.postValue(
                        Pair(
                                false,
                                context.resources.getString(R.string.message_error_default)
                        )
                )
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP response arrives, for example on a network error or a
     * timeout. The cause is only logged, and the screen gets the default error text.
     */
    private fun updateProfileFail(t: Throwable) {
        Timber.tag("TAG_EDIT_PROFILE").d("updateProfile fail : %s",t)

        _eventUpdateProfile.postValue(
                Pair(
                        false,
                        context.resources.getString(R.string.message_error_default)
                )
        )
    }
    //endregion
}
