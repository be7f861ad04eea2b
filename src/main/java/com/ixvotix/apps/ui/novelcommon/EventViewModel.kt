/*
 * Shares a key-down flag: setKeyDown writes the event and observers receive it through the
 * read-only LiveData returned by getEventKeyDown.
 */
package com.ixvotix.apps.ui.novelcommon

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.SingleLiveEvent

class EventViewModel: ViewModel() {

    private val eventKeyDown = SingleLiveEvent<Boolean>()

    fun getEventKeyDown(): LiveData<Boolean> = eventKeyDown

    fun setKeyDown(flag: Boolean) {
        eventKeyDown.value = flag
    }

}
