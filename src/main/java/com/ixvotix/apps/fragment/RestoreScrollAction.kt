/*
 * Scrolls the reader's web view down by the stored chapter progress, truncated to whole pixels;
 * does nothing when the entity or its progress is null.
 */
package com.ixvotix.apps.fragment

import com.ixvotix.apps.db.entity.ChapterProgressEntity

import timber.log.Timber

class RestoreScrollAction(private val chapterProgress: ChapterProgressEntity?) : (NovelReaderFragment) -> Unit {

    override fun invoke(fragment: NovelReaderFragment) {
        val position = chapterProgress?.progress?.toInt()
        Timber.d("position restore scroll : $position")
        // scrollBy adds to the current offset instead of setting an absolute position.
        if (position != null) fragment.mWebView.scrollBy(0, position)
    }

}
