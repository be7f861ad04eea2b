/*
 * Supplies a coroutine exception handler stored under whatever key the caller passes, and logs
 * only the message of each uncaught exception through Timber.
 */
package com.ixvotix.apps.ui.visitingHistory

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e("error : ${exception.message}")
    }
}
