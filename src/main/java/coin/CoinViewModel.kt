/*
 * onRefreshCoin posts true through a SingleLiveEvent, which observers see only as the read-only
 * eventRefreshCoin LiveData.
 */
package coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.SingleLiveEvent

class CoinViewModel : ViewModel() {

    private val eventRefresh = SingleLiveEvent<Boolean>()

    val eventRefreshCoin: LiveData<Boolean>
        get() = eventRefresh

    fun onRefreshCoin() {
        eventRefresh.postValue(true)
    }

}
