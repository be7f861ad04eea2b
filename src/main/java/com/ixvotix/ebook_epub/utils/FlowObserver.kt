/*
 * Collects a flow only between the owner's start and stop, passing each value to the collector
 * through an ObserverEmitter; stopping cancels the collection, and the next start launches a new
 * one.
 */
package com.ixvotix.ebook_epub.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    internal val collector: suspend (T) -> Unit,
) : DefaultLifecycleObserver {

    private var job: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        // This guard keeps a repeated onStart from launching a second collection.
        if (job == null) {
            job = lifecycleOwner.lifecycleScope.launch { flow.collect(ObserverEmitter(this@FlowObserver)) }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        job?.cancel()
        // Clearing the job lets the next onStart start over.
        job = null
    }

}
