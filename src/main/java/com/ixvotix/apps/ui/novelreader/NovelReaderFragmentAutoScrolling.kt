/*
 * Waits for the given time, then stores the auto-scrolling flag on the full-screen view model and
 * applies it to the reader.
 */
package com.ixvotix.apps.ui.novelreader

import kotlinx.coroutines.delay

internal suspend fun NovelReaderFragment.toggleAutoScrollingAfterDelay(
    delayMillis: Long,
    enabled: Boolean,
) {
    // delay suspends without blocking and can be cancelled, so cancelling the calling job skips
    // both updates below.
    delay(delayMillis)
    getFullScreenViewModel().isAutoScrollingStart = enabled
    updateAutoScrolling(enabled)
}
