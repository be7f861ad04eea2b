/*
 * Carries login-state events for the about-me screen. logInUpdate and logout each push a
 * ProfileButton into a SingleLiveEvent, which is exposed only as read-only LiveData through
 * onAuthStateChange.
 */
package com.ixvotix.apps.ui.aboutMe

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixvotix.apps.data.api.AppApiClient
import app.common.SingleLiveEvent
import app.api2.ApiClient
import app.session.UserManager

class AboutMeViewModel(application: Application) : AndroidViewModel(application) {
    private var apiClient = createApiClient()
    private val authStateLiveData = SingleLiveEvent<ProfileButton>()

    val onAuthStateChange: LiveData<ProfileButton>
        get() = authStateLiveData

    /**
     * Builds an AppApiClient over ApiClient.auth(), stores it in apiClient and also returns it to
     * the field initializer.
     */
    private fun createApiClient(): AppApiClient {
        apiClient = AppApiClient(ApiClient.auth())
        return apiClient
    }

    fun logInUpdate() {
        authStateLiveData.value = ProfileButton.LOGGED_IN
    }

    fun logout() {
        // The session is cleared before LOGOUT is emitted, so observers reacting to it see the
        // user as logged out.
        UserManager.getInstance().logout()
        authStateLiveData.value = ProfileButton.LOGOUT
    }

}
