/*
 * Renders the comment-list header: a count, a badge and a chip group that switches the sort
 * between latest and top. Construction reads the screen attribute, inflates and attaches the
 * binding, and checks the latest chip before chip changes are wired. After that, each chip change
 * updates the badge and is forwarded to the listener. The screen string decides whether the badge
 * may appear, and it survives instance-state save and restore through SaveState.
 */
package com.ixvotix.apps.ui.comment.maincomment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.customview.view.AbsSavedState
import analytics2.hide
import analytics2.invisible
import analytics2.show
import analytics2.toStringNumberFormat
import app.comment2.CommentSort
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.ComponentMainCommentHeaderBinding
import com.google.android.material.chip.ChipGroup

class ComponentMainCommentHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set through setOnMenuCommentHeaderListener before any chip change, including one
     * caused by setDefaultCheckedChip, or the lateinit access throws.
     */
    private lateinit var listener: OnMenuCommentHeaderListener

    /**
     * Uses the inner inflater so this header is the layout parent without being attached;
     * setupChips adds the root.
     */
    private val binding: ComponentMainCommentHeaderBinding by lazy(HeaderBindingInflater())

    /**
     * Reset from the XML attribute during init and from saved state on restore.
     */
    var screen: String? = "comment"

    init {
        readStyledAttributes(attrs)
    }


    private fun readStyledAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ComponentMainCommentHeader, 0, 0
        )

        context.obtainStyledAttributes(attrs, R.styleable.ComponentMainCommentHeader, 0, 0).recycle()

        try {
            // Index 0 is the first attribute of R.styleable.ComponentMainCommentHeader; if it is
            // absent the screen stays "comment".
            screen = a.getString(0) ?: "comment"
            setupChips()
        } finally {
            a.recycle()
        }
    }

    private fun setupChips() {
        addView(binding.root)
        // This runs before the listener below is registered, so the initial latest selection
        // notifies no one.
        binding.chipGroupNovelType.check(R.id.chipCommentLatestUpdate)
        binding.chipGroupNovelType.setOnCheckedStateChangeListener { group, checkedIds ->
            onCheckedChipChanged(group, checkedIds)
        }
    }

    private fun onCheckedChipChanged(chipGroup: ChipGroup, checkedIds: MutableList<Int>) {
        // Only the first checked id is read. Ids other than the two chips are ignored.
        when (checkedIds[0]) {
            R.id.chipCommentLatestUpdate -> {
                setUpdateBadgeAppearance(false)
                listener.selectMenuCommentType(CommentSort.LATEST)
            }
            R.id.chipCommentPopular -> {
                setUpdateBadgeAppearance(true)
                listener.selectMenuCommentType(CommentSort.TOP)
            }
        }
    }

    /**
     * Inner so it can reach the outer view's context and pass the outer view as parent.
     */
    private inner class HeaderBindingInflater : (() -> ComponentMainCommentHeaderBinding) {
        override fun invoke(): ComponentMainCommentHeaderBinding {
            val inflater = LayoutInflater.from(this@ComponentMainCommentHeader.context)
            return ComponentMainCommentHeaderBinding.inflate(
                inflater, this@ComponentMainCommentHeader, false
            )
        }
    }

    /**
     * Uses the screen argument, not the screen property. Once hidden here, totalItemsGroup is
     * never shown again by this method.
     */
    fun setTotalComment(
        totalComment: Int,
        visible: Boolean = true,
        screen: AppScreen = AppScreen.NOVEL_COMMENT
    ) {
        binding.commentCountText.text =
            binding.root.context.getString(R.string.comment_count, totalComment.toStringNumberFormat())

        // A zero count is made invisible even when visible is true. The view keeps its space,
        // unlike hide.
        if (visible && totalComment > 0) {
            binding.commentCountText.show()
        } else {
            binding.commentCountText.invisible()
        }

        if (screen == AppScreen.NOVEL_COVER) {
            binding.totalItemsGroup.hide()
        }
    }

    fun setUpdateBadgeAppearance(isShow: Boolean) {
        // This is a substring match on the screen property. Null counts as no match, so the badge
        // shows whenever isShow is true. A screen containing the NOVEL_COVER value never shows it.
        if (isShow && this.screen?.contains(AppScreen.NOVEL_COVER.value) != true) {
            binding.latestUpdateText.show()
        } else {
            binding.latestUpdateText.hide()
        }
    }

    /**
     * Checking a different chip fires onCheckedChipChanged, which notifies the listener.
     * Re-checking the current chip fires nothing.
     */
    fun setDefaultCheckedChip(commentType: CommentSort) {
        when (commentType) {
            CommentSort.LATEST -> {
                binding.chipGroupNovelType.check(R.id.chipCommentLatestUpdate)
            }
            CommentSort.TOP -> {
                binding.chipGroupNovelType.check(R.id.chipCommentPopular)
            }
            else -> {
                binding.chipGroupNovelType.check(R.id.chipCommentLatestUpdate)
            }
        }
    }

    fun setOnMenuCommentHeaderListener(listener: OnMenuCommentHeaderListener) {
        this.listener = listener
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SaveState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // A saved null screen is restored as an empty string, not the "comment" default.
        screen = state.screen ?: ""
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // With no superclass state, nothing is saved, so the screen value is not kept.
        superState ?: return superState
        return SaveState(superState).also { it.screen = screen }
    }

    class SaveState : AbsSavedState {

        var screen: String? = "comment"

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Reads the single string in the same order writeToParcel writes it after the
            // superclass data.
            this.screen = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(screen)
        }

        companion object {

            /**
             * Exposed as a static field so the platform's Parcelable lookup can find CREATOR. The
             * loader-less overload passes null on to the superclass constructor.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SaveState> =
                object : Parcelable.ClassLoaderCreator<SaveState> {
                    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SaveState {
                        return SaveState(parcel, loader)
                    }

                    override fun createFromParcel(parcel: Parcel): SaveState {
                        return SaveState(parcel, null)
                    }

                    override fun newArray(size: Int): Array<SaveState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Receives the sort picked from the chips: LATEST for the latest chip and TOP for the popular
     * chip.
     */
    interface OnMenuCommentHeaderListener {
        fun selectMenuCommentType(commentType: CommentSort)
    }
}
