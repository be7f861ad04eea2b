/*
 * Keeps one connection flag for observers and writes a new value only when it differs from the
 * current one.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixvotix.apps.util.SingleLiveEvent
import timber.log.Timber

class HomeViewModel : ViewModel() {

    private val _isConnection = SingleLiveEvent<Boolean>()
    val isConnection: LiveData<Boolean> = _isConnection

    fun setConnection(flag: Boolean) {
        Timber.d("Set Connection : %s", flag)
        // Repeating the current flag is skipped, so observers see only changes.
        if (_isConnection.value != flag) {
            _isConnection.value = flag
        }
    }

}
