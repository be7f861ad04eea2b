/*
 * Holds the page URL for the activity and turns title updates into events that the activity shows
 * in its toolbar, using the app name when the title is empty.
 */
package com.ixvotix.apps.ui.webview

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixvotix.apps.R
import app.common.SingleLiveEvent

/**
 * @desc ViewModel for [NovelWebViewActivity].
 */
class NovelWebViewViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application context is kept for looking up strings, so no activity is retained.
     */
    private val appContext: Context = application

    var url: String = ""

    private val eventUpdateWebTitle = SingleLiveEvent<String>()
    val eventUpdateWebTitleLiveData: LiveData<String>
        get() = eventUpdateWebTitle

    /**
     * Posts [title], or the app name when [title] is empty.
     */
    fun updateWebTitle(title: String) {
        // Only "" takes the fallback path. A title of " " is not empty and is posted as it is.
        if (title.isNotEmpty()) {
            eventUpdateWebTitle.postValue(title)
        } else {
            eventUpdateWebTitle.postValue(appContext.getString(R.string.app_name_play_store))
        }
    }

}
