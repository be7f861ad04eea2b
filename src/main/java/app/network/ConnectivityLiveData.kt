/*
 * LiveData that listens for connectivity broadcasts while it has active observers and posts a
 * ConnectivityState for each change. The receiver sets a pending flag before each post, and
 * dispatch clears it atomically. This lets a wrapped observer see each posted state at most once,
 * so a re-subscribing observer does not get the last value replayed. The receiver is registered in
 * onActive and removed in onInactive, so those two must stay paired.
 */
package app.network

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

class ConnectivityLiveData(context: Context) : MutableLiveData<ConnectivityState>() {

    private var context: Context? = context

    // true while a posted state has not yet been delivered to the observer
    private val pending = AtomicBoolean(false)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            activeNetworkInfo?.let {
                // Only mobile and wifi networks arm the flag and post; any other network type
                // leaves the value untouched.
                if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE || activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) pending.set(true)
                when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        postValue(ConnectivityState(1, true))
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        postValue(ConnectivityState(0, true))
                    }
                }
            } ?: run {
                pending.set(true)
                postValue(ConnectivityState(ConnectivityManager.TYPE_MOBILE, false))
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in ConnectivityState>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Each observer is wrapped, and the first wrapper to dispatch clears the flag, so with
        // several observers only one receives a given value, as the warning states.
        super.observe(owner, Observer { value ->
            dispatchIfPending(this, observer, value)
        })
    }

    override fun onActive() {
        super.onActive()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (context != null) {
            context?.registerReceiver(receiver, filter)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (context != null) {
            context?.unregisterReceiver(receiver)
        }
    }

    companion object {
        private const val TAG = "SingleLiveEvent"

        private fun dispatchIfPending(liveData: ConnectivityLiveData, observers: Observer<in ConnectivityState>, value: ConnectivityState) {
            if (liveData.pending.compareAndSet(true, false)) {
                observers.onChanged(value)
            }
        }
    }
}
