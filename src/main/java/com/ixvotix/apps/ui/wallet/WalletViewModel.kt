/*
 * Exposes a one-shot coin-refresh event: onRefreshCoin posts true, and observers read it through
 * the read-only eventRefreshCoin.
 */
package com.ixvotix.apps.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixvotix.apps.util.SingleLiveEvent

class WalletViewModel : ViewModel() {

    private val _eventRefreshCoin = SingleLiveEvent<Boolean>()
    val eventRefreshCoin: LiveData<Boolean>
        get() = _eventRefreshCoin

    fun onRefreshCoin() = _eventRefreshCoin.postValue(true)
}
