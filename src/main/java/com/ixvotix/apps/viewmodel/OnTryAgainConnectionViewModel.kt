/*
 * Relays a try-again click as true, and resetTryAgain puts it back to false so that a later click
 * shows as a change.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OnTryAgainConnectionViewModel : ViewModel() {

    private val _tryAgainClick = MutableLiveData<Boolean>()
    val tryAgainClick: LiveData<Boolean> = _tryAgainClick

    fun resetTryAgain() {
        _tryAgainClick.value = false
    }

    fun onClickTryAgain() {
        _tryAgainClick.value = true
    }

}
