/*
 * Acts as a coroutine exception handler that logs an uncaught exception at error level through
 * Timber and does nothing else with it.
 */
package com.ixvotix.apps.ui.novelreader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class CoroutineErrorLogger(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged, with no stack trace; an exception whose message is null logs
        // as "error : null".
        Timber.e("error : ${exception.message}")
    }
}
