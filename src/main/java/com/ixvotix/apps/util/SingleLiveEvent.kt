package com.ixvotix.apps.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by each setValue and cleared by the first wrapped observer that delivers it, so each
     * value is delivered at most once.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first observer to see the pending flag receives the value. Others skip it.
        if (hasActiveObservers()) {
            Timber.tag(TAG)
                .w("Multiple observers registered but only one will be notified of changes.")
        }
        // Observe the internal MutableLiveData
        super.observe(
            owner,
            Observer { t ->
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            },
        )
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before super.setValue so observers notified synchronously see it.
        mPending.set(true)
        super.setValue(t)
    }

    /** Emits a null value. */
    @MainThread
    fun call() {
        // Observers receive null, so they must accept a null T.
        value = null
    }

    companion object {
        private var TAG = "SingleLiveEvent"
    }
}
