/*
 * Adds chapter-position tracking and vote/comment bookkeeping to the base floating paging bar.
 * Each invalidate call also runs refresh, which enables or disables the previous and next buttons
 * from the stored current, first-in-pack and total chapter values. Vote and comment counts start
 * at -1, and every update passes renderVoteAndComment true only once both counts are zero or more.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet

import timber.log.Timber

class ComponentBottomFloatedPagingAuto @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ComponentBottomFloatedPaging(context, attrs, defStyleAttr) {

    private var dataCurrentChapter = 0
    private var dataFirstChapterInPack = 0
    private var dataTotalChapter = 1

    /**
     * -1 marks a count not yet received, so incrementing from -1 yields 0.
     */
    private var dataVoteCount = -1
    private var dataCommentCount = -1

    fun setTotalChapter(chapterNumber: Int) {
        dataTotalChapter = chapterNumber
        invalidate()
    }

    /**
     * This setter does not call invalidate, so the previous button reflects the new value only
     * after the next invalidate or refresh.
     */
    fun setFirstChapterInPack(first: Int) {
        dataFirstChapterInPack = first
    }

    fun setCurrentChapter(currentPage: Int) {
        // isChapterFirst depends on page 0 only, not on the first chapter in the pack.
        model.isChapterFirst = currentPage == 0
        dataCurrentChapter = currentPage

        setChapterNumber(currentPage)
        invalidate()
    }

    fun setIncrementVoteCount() {
        setVoteCount(++dataVoteCount)
    }

    override fun setVoteCount(voteCount: Int) {
        Timber.d("Set vote count $voteCount.")
        dataVoteCount = voteCount
        renderVoteAndComment(voteCount >= 0 && dataCommentCount >= 0)
        super.setVoteCount(voteCount)
    }

    override fun setCommentCount(commentCount: Int) {
        Timber.d("Set comment count $commentCount.")
        dataCommentCount = commentCount

        renderVoteAndComment(dataVoteCount >= 0 && commentCount >= 0)
        super.setCommentCount(commentCount)
    }

    override fun invalidate() {
        super.invalidate()
        refresh()
    }

    fun refresh() {
        // previous
        if (dataCurrentChapter == dataFirstChapterInPack) {
            disableButtonPrevious()
        } else {
            enableButtonPrevious()
        }

        // next
        if (dataCurrentChapter == dataTotalChapter) {
            disableButtonNext()
        } else {
            enableButtonNext()
        }
    }

    fun refreshVoteAndComment() {
        renderVoteAndComment(dataVoteCount >= 0 && dataCommentCount >= 0)
    }
}
