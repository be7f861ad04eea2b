/*
 * Turns connectivity broadcasts into ConnectionModel values for a lifecycle-aware observer. A
 * receiver is registered while the LiveData has active observers and removed when it has none.
 * Each broadcast sets a pending flag and posts a value. The wrapped observer forwards a value only
 * while that flag is set, and clears it as it does.
 */
package com.ixvotix.apps.libraries.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class ConnectionLiveData(
        private var context: Context
) : MutableLiveData<ConnectionModel>() {

    companion object {
        private var TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    /**
     * When several observers are attached, the first wrapper to run clears the flag, so only that
     * one sees the value and the rest skip it.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in ConnectionModel>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a value only once per broadcast received
        super.observe(owner, Observer<ConnectionModel> { model ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(model)
            }
        })
    }

    override fun onActive() {
        super.onActive()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered when the first observer becomes active and unregistered in onInactive, so the
        // two calls stay paired.
        context?.registerReceiver(networkReceiver, intentFilter)
    }

    override fun onInactive() {
        super.onInactive()
        context?.unregisterReceiver(networkReceiver)
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo
            if (networkInfo != null) {
                mPending.set(true)
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> postValue(ConnectionModel(ConnectionModel.MOBILE_DATA, true))
                    ConnectivityManager.TYPE_WIFI -> postValue(ConnectionModel(ConnectionModel.WIFI_DATA, true))
                }
            } else {
                // With no active network, the type is reported as WIFI_DATA and isConnected is
                // false.
                mPending.set(true)
                postValue(ConnectionModel(ConnectionModel.WIFI_DATA, false))
            }
        }
    }
}
