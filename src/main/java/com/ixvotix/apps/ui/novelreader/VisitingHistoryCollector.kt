/*
 * Receives each result of the visiting-history insert and logs a success line, ignoring the value.
 */
package com.ixvotix.apps.ui.novelreader

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object VisitingHistoryCollector : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        Timber.tag("TAG_NOVEL_READER").d("Insert VisitingHistory success")
    }
}
