package com.ixvotix.apps.ui.novelreader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber as a_2

class CoroutineErrorLogger(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged, not the stack trace; a null message prints as "null".
        a_2.e("error : ${exception.message}")
    }
}
