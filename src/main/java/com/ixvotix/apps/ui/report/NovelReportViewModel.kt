/*
 * Sends a report about a story, or one of its chapters, to the server and turns the outcome into
 * one user-facing message. A caller invokes sendNovelReportReason, and observers of
 * eventSendNovelReportReason get one localized string per call. That string is a login prompt when
 * no user is signed in. Otherwise it is chosen in the Retrofit callback from the HTTP result and
 * the response's error code. Messages go out with postValue, so the callback may run off the main
 * thread.
 */
package com.ixvotix.apps.ui.report

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.ResultNovelReportItemDao
import com.ixvotix.apps.data.api.AppApiClient
import app.common.SingleLiveEvent
import app.api2.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.UserManager

class NovelReportViewModel(application: Application) : AndroidViewModel(application) {

    private val api = AppApiClient(ApiClient.defaultOldVersion())

    /**
     * Private backing event. Only the read-only eventSendNovelReportReason below exposes it.
     */
    private val reasonLiveData = SingleLiveEvent<String>()

    /**
     * Resolves string resources through the application context, so the view model keeps no
     * Activity reference.
     */
    fun getString(id:Int):String{
        return getApplication<Application>().getString(id)
    }

    val eventSendNovelReportReason: LiveData<String>
        get() = reasonLiveData

    /**
     * chapterId may be null and is passed to the API call unchanged.
     */
    fun sendNovelReportReason(storyId:Int, chapterId:Int?, reasonText:String){
        // The login check runs before any request is built, so a logged-out user causes no network
        // call.
        if (UserManager.getInstance().isLogin()) {
            api.sendNovelReportReason(storyId, chapterId, reasonText, object : Callback<DDResponse<ResultNovelReportItemDao>> {
                // Transport failures, such as no connection or a timeout, all show the generic
                // default message.
                override fun onFailure(call: Call<DDResponse<ResultNovelReportItemDao>>, t: Throwable) {
                    reasonLiveData.postValue(getString(R.string.msg_err_default))
                }

                override fun onResponse(call: Call<DDResponse<ResultNovelReportItemDao>>, response: Response<DDResponse<ResultNovelReportItemDao>>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // Each known code maps to its own resource string. For example,
                            // errCode 0 posts the success message and 300 posts
                            // msg_report_err_300.
                            when (body.data.errCode) {
                                100 -> {
                                    reasonLiveData.postValue(getString(R.string.msg_report_err_100))
                                }
                                101 -> {
                                    reasonLiveData.postValue(getString(R.string.msg_report_err_101))
                                }
                                200 -> {
                                    reasonLiveData.postValue(getString(R.string.msg_report_err_200))
                                }
                                300 -> {
                                    reasonLiveData.postValue(getString(R.string.msg_report_err_300))
                                }
                                201 -> {
                                    reasonLiveData.postValue(getString(R.string.msg_report_err_201))
                                }
                                202 -> {
                                    reasonLiveData.postValue(getString(R.string.msg_report_err_202))
                                }
                                500 -> {
                                    // Joins the error header and the server's msg with a newline.
                                    // It falls back to the default error text when msg is null.
                                    reasonLiveData.postValue("${getString(R.string.header_err)}\n${body.data.msg ?: getString(R.string.msg_err_default)}")
                                }
                                0 -> {
                                    reasonLiveData.postValue(getString(R.string.msg_report_success))
                                }
                                else -> {
                                    // Any code not listed above gets the generic message.
                                    reasonLiveData.postValue(getString(R.string.msg_err_default))
                                }
                            }
                        } else {
                            // A successful HTTP status with an empty body is still treated as an
                            // error.
                            reasonLiveData.postValue(getString(R.string.msg_err_default))
                        }
                    } else {
                        // Non-2xx HTTP statuses end here.
                        reasonLiveData.postValue(getString(R.string.msg_err_default))
                    }
                }
            })
        }else{
            reasonLiveData.postValue(getString(R.string.text_request_login))
        }
    }

}
