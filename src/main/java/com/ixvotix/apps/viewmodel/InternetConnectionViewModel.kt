/*
 * Shares one ConnectionLiveData, built on AppContextHolder's context, for as long as this view
 * model lives.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.ViewModel
import app.util.AppContextHolder
import com.ixvotix.apps.libraries.connection.ConnectionLiveData

class InternetConnectionViewModel : ViewModel() {

    val connectionEvent: ConnectionLiveData =
            ConnectionLiveData(AppContextHolder.getInstance().context)

}
