/*
 * Renders a reader's bottom bar showing the current chapter order, vote and comment counts, and
 * previous/next buttons, and slides it out of view and back. The host fills it through
 * setInformation, wires clicks through the setOnClick methods, and after a vote calls
 * increaseTotalVote or rollbackVote to update the heart and count together. Apart from the
 * binding, the only state kept is the running hide animator, which lets a show interrupt a hide
 * and keeps repeated hides from restarting it.
 */
package com.ixvotix.apps.ui.novelreader.pagination

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import analytics2.getPx
import analytics2.hide
import analytics2.show
import analytics2.toStringNumberFormat
import analytics2.toStringNumberFormatWithSuffix
import app.reader.ReaderSettings
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.chapter.InformationChapterPaginationItemDao
import com.ixvotix.apps.databinding.ComponentReaderBottomPaginationRightBinding

class ComponentReaderBottomPaginationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentReaderBottomPaginationRightBinding =
        ComponentReaderBottomPaginationRightBinding.inflate(LayoutInflater.from(context), this, true)
    private var hideAnimation: ObjectAnimator? = null

    init {
        // Swap the sides of the vote/comment group and the pagination group
        if (ReaderSettings.getInstance().holdPhone == 2) {
            // When holdPhone equals 2, the cloned constraints pin the vote/comment group to the
            // parent's end and the pagination group to its start, each with a 16.getPx() margin.
            // Clearing the opposite side keeps each view from staying tied to both edges; any
            // other value leaves the inflated layout.
            val constraintSetFlipHand = ConstraintSet()
            constraintSetFlipHand.clone(binding.rootLayout)
            constraintSetFlipHand.connect(binding.voteCommentLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 16.getPx())
            constraintSetFlipHand.clear(binding.voteCommentLayout.id, ConstraintSet.START)
            constraintSetFlipHand.connect(binding.paginationLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 16.getPx())
            constraintSetFlipHand.clear(binding.paginationLayout.id, ConstraintSet.END)
            binding.rootLayout.setConstraintSet(constraintSetFlipHand)
        }
    }

    /**
     * A count of zero or below leaves the text empty instead of showing 0. A voted state also
     * makes the button unclickable until rollbackVote re-enables it.
     */
    private fun updateVoteState(totalVote: Int, isVote: Boolean) {
        if (totalVote > 0) {
            binding.totalVoteText.text = totalVote.toStringNumberFormatWithSuffix()
        } else {
            binding.totalVoteText.text = ""
        }
        setVoteIcon(isVote)
        binding.voteButton.isClickable = !isVote
    }

    private fun setVoteIcon(isVote: Boolean) {
        binding.voteIcon.setImageResource(if (isVote) R.drawable.ic_heart_fill else R.drawable.ic_heart_outline)
    }

    /**
     * Does nothing for a logged-out user; otherwise shows the passed count plus one (41 becomes
     * 42, formatted with a suffix) and locks the button as voted.
     */
    fun increaseTotalVote(totalVote: Int) {
        if (UserManager.getInstance().isLogin()) updateVoteState(totalVote + 1, true)
    }

    /**
     * Shows the count exactly as passed, without subtracting, and restores the outline icon and
     * clickability.
     */
    fun rollbackVote(totalVote: Int) {
        updateVoteState(totalVote, false)
    }

    fun setCommentVisibility(isAllowComment: Boolean) {
        if (isAllowComment) binding.commentButton.show() else binding.commentButton.hide()
    }

    fun setInformation(informationChapterPaginationItemDao: InformationChapterPaginationItemDao) {
        binding.currentOrderText.text = informationChapterPaginationItemDao.currentOrder.toStringNumberFormat()
        updateVoteState(informationChapterPaginationItemDao.totalVote, informationChapterPaginationItemDao.isVoted)

        // An order of 0 hides the vote button, although the vote count is still set above.
        if (informationChapterPaginationItemDao.currentOrder == 0)
            binding.voteButton.hide()
        else
            binding.voteButton.show()

        if (informationChapterPaginationItemDao.totalComment > 0)
            binding.commentButton.text = informationChapterPaginationItemDao.totalComment.toStringNumberFormatWithSuffix()
        else
            binding.commentButton.text = ""

        binding.nextButton.isEnabled = informationChapterPaginationItemDao.chapterPageInfo.nextId != null
        // INVISIBLE rather than GONE keeps the button's space, so the other controls do not shift
        // when there is no neighboring chapter.
        binding.nextButton.visibility = if (informationChapterPaginationItemDao.chapterPageInfo.nextId != null) View.VISIBLE else View.INVISIBLE
        binding.previousButton.isEnabled = informationChapterPaginationItemDao.chapterPageInfo.previousId != null
        binding.previousButton.visibility = if (informationChapterPaginationItemDao.chapterPageInfo.previousId != null) View.VISIBLE else View.INVISIBLE
    }

    fun setOnClickComment(listener: OnClickListener) {
        binding.commentButton.setOnClickListener(listener)
    }

    fun setOnClickNext(listener: OnClickListener) {
        binding.nextButton.setOnClickListener(listener)
    }

    fun setOnClickPrevious(listener: OnClickListener) {
        binding.previousButton.setOnClickListener(listener)
    }

    fun setOnClickVote(listener: OnClickListener) {
        binding.voteButton.setOnClickListener(listener)
    }

    fun setVisibility(isVisible: Boolean) {
        // Showing runs when the bar is gone or a hide is still running. Cancelling the hide marks
        // its listener, so its end callback does not hide the bar. The bar then slides to
        // translationY 0 over 100 ms from wherever the hide left it.
        if (isVisible && (binding.rootLayout.visibility == View.GONE || hideAnimation?.isRunning == true)) {
            hideAnimation?.cancel()
            hideAnimation = null
            binding.rootLayout.show()
            val animation = ObjectAnimator.ofFloat(binding.rootLayout, View.TRANSLATION_Y.name, 0F)
            animation.duration = 100
            animation.start()
        } else if (!isVisible && binding.rootLayout.visibility == View.VISIBLE && hideAnimation?.isRunning != true) {
            val translationY = binding.rootLayout.height.toFloat()
            val positionY = binding.rootLayout.context.resources.displayMetrics.heightPixels.toFloat()
            val animation = ObjectAnimator.ofFloat(binding.rootLayout, View.TRANSLATION_Y.name, positionY - translationY)
            animation.duration = 100
            hideAnimation = animation
            animation.start()
            animation.addListener(object : Animator.AnimatorListener {
                // Set on cancel, which arrives before the end callback, so a hide interrupted by
                // setVisibility(true) leaves the bar shown.
                private var isCancelled = false
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    if (!isCancelled) binding.rootLayout.hide()
                }
                override fun onAnimationCancel(animator: Animator) {
                    isCancelled = true
                }
            })
        }
    }
}
