/*
 * Success listener for an in-app review request that ignores its result and only writes a debug
 * log under a fixed Timber tag.
 */
package com.ixvotix.apps.ui.cover

import kotlin.jvm.functions.Function1
import timber.log.Timber

internal object InAppReviewSuccessLogger : Function1<Void?, Unit> {
    override fun invoke(result: Void?) {
        Timber
            .tag("TAG_IN_APP_REVIEW")
            .d("addOnSuccessListener")
    }
}
