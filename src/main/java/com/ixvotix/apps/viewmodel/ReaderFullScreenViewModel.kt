/*
 * Keeps a shown or hidden flag, isShow, that only toggle, hide and show change, and posts each
 * change to eventFullScreenLiveData so observers get it on the main thread. Rapid posts may be
 * merged, leaving only the last value delivered.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReaderFullScreenViewModel : ViewModel() {
    private val fullScreenLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val eventFullScreenLiveData: LiveData<Boolean>
        get() = fullScreenLiveData

    var isConfigurationChanged = false
    var isAutoScrollingStart = false
    var isShow = true
        private set

    fun toggle(){
        isShow = !isShow
        fullScreenLiveData.postValue(isShow)
    }

    fun hide() {
        isShow = false
        fullScreenLiveData.postValue(isShow)
    }

    fun show() {
        isShow = true
        fullScreenLiveData.postValue(isShow)
    }
}
