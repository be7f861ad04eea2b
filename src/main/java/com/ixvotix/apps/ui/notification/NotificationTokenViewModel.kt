/*
 * Fetches the device's FCM token when the view model is created and, if it is non-empty, stores it
 * in RegistrationStore, refreshes the request headers and registers it with the server.
 * Registration and revocation each collect a repository flow, log any error and post every emitted
 * value to a one-shot event that the UI observes read-only through the two LiveData properties.
 * The UI can also call register() and revoke() directly.
 */
package com.ixvotix.apps.ui.notification

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api3.RegistrationStore
import app.common.SingleLiveEvent
import app.notification3.NotificationTokenRepository
import com.ixvotix.apps.helper.HeaderHelper
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationTokenViewModel(
    private val application: Application,
    private val notificationTokenRepository: NotificationTokenRepository
) : ViewModel() {

    private val registerEvent = SingleLiveEvent<Boolean>()
    private val revokeEvent = SingleLiveEvent<Boolean>()

    val eventRegisterNotificationToken: LiveData<Boolean>
        get() = registerEvent

    val eventRevokeNotificationToken: LiveData<Boolean>
        get() = revokeEvent

    init {
        // Runs at construction, so token registration starts as soon as the view model exists.
        fetchFcmToken()
    }

    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenComplete(task)
        }
    }

    private fun onFcmTokenComplete(task: Task<String>) {
        // A failed fetch is only logged: nothing is stored or registered, and no event is posted.
        if (!task.isSuccessful) {
            Timber.tag("TAG_NOTIFICATION")
                .d("Fetching FCM registration token failed : ${task.exception}")
            return
        }

        task.result.also(::saveTokenLocal)
    }

    // Stores a non-empty token, refreshes the request headers and registers it with the server.
    private fun saveTokenLocal(token: String?) {
        viewModelScope.launch {
            Timber.tag("TAG_NOTIFICATION").d("FCM token : %s", token)
            if (!token.isNullOrEmpty()) {
                RegistrationStore.getInstance().registrationID = token
                HeaderHelper.updateHeader(application)
                register()
            }
        }
    }

    fun register() {
        viewModelScope.launch {
            // An error in the flow is logged by catch and ends collection, so no event is posted
            // for that attempt.
            notificationTokenRepository.registerFCMTokenToServer()
                .catch { Timber.e(it) }
                .collect {
                    Timber.tag("TAG_NOTIFICATION")
                        .d("registerFCMTokenToServer acknowledged : $it")
                    registerEvent.postValue(it)
                }
        }
    }

    fun revoke() {
        viewModelScope.launch {
            notificationTokenRepository.revokeFCMTokenFromServer()
                .catch { Timber.e(it) }
                .collect {
                    // Works like register() but does not log the acknowledged value.
                    revokeEvent.postValue(it)
                }
        }
    }
}
