/*
 * Exposes a connectivity LiveData built from the context that AppContextHolder holds.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.network.ConnectivityLiveData
import app.util.AppContextHolder

class ConnectionViewModel : ViewModel() {
    val connectionEvent = ConnectivityLiveData(AppContextHolder.getInstance().getContext())
}
