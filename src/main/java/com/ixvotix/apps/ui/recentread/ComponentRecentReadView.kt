/*
 * Shows a card with the novel and chapter read most recently, and opens them when tapped.
 * setRecentReadDescription stores the ids, titles and thumbnail in fields, and updateView uses
 * them to fill the binding, wire both click handlers and set visibility. Those fields and the
 * visible flag are saved to a BundleSavedState and restored from it, and on restore the view
 * redraws with no callback. setVisibility keeps the visible flag in step with the card.
 */
package com.ixvotix.apps.ui.recentread

import analytics2.loadUrl
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentRecentReadBinding
import com.ixvotix.apps.model.RecentReadChapterItemDao
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.view.BundleSavedState

class ComponentRecentReadView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout is added to this FrameLayout as soon as
     * init runs.
     */
    private lateinit var binding: ComponentRecentReadBinding
    /**
     * Mirrors the last setVisibility call. It is saved with the instance state, so a card that was
     * showing stays visible after a restore.
     */
    private var visible: Boolean = false
    private var novelId = 0
    private var chapterId = 0
    private var thumbUrl = ""
    private var novelTitle = ""
    private var chapterTitle = ""

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentRecentReadBinding.inflate(inflater, this, true)
        setupViews()
        readAttributes(context, attrs, defStyleAttr, 0)

    }

    private fun setupViews() {

    }

    private fun readAttributes(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) {

    }

    private fun updateView(isShowView: Boolean, onClick: ((forceUpdate: Boolean) -> Unit)?) {
        // An empty title suppresses isShowView. The card still shows if visible was already true,
        // e.g. restoring with visible=true and an empty title gives false || true, which shows it.
        val isShow = if (novelTitle.isEmpty()) false else isShowView
        with(binding) {
            storyTitleText.text = novelTitle
            chapterTitleText.text = chapterTitle
            thumbImage.loadUrl(context, thumbUrl)
            // A tap hides the card and reports forceUpdate=true. It then starts the cover activity
            // and, right after, the reader for the stored novel and chapter.
            cardView.setOnClickListener {
                setVisibility(false)
                onClick?.invoke(true)
                val intent = Intent(context, NovelCoverContentActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                context.startActivity(intent)
                context.startActivity(NovelReaderActivity.starterIntent(context, novelId, chapterId))
            }
            // Closing hides the card and reports to the callback just as a tap does, but opens
            // nothing.
            closeButtonView.setOnClickListener {
                setVisibility(false)
                onClick?.invoke(true)
            }
        }
        // visible here still holds its value from before this call, because setVisibility
        // overwrites it only on this line.
        setVisibility(isShow || visible)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast assumes the state came from this view's onSaveInstanceState. Any other
        // Parcelable throws ClassCastException.
        val savedState = state as BundleSavedState
        super.onRestoreInstanceState(savedState.superState)
        with(savedState.bundle) {
            visible = getBoolean("BUNDLE_IS_VISIBILITY", false)
            novelId = getInt("BUNDLE_STORY_ID", 0)
            chapterId = getInt("BUNDLE_CHAPTER_ID", 0)
            novelTitle = getString("BUNDLE_STORY_TITLE", "")
            chapterTitle = getString("BUNDLE_CHAPTER_TITLE", "")
            thumbUrl = getString("BUNDLE_THUMB_URL", "")
        }
        // isShowView=false means only the restored visible flag can show the card. The null
        // callback means clicks after a restore notify no caller.
        updateView(isShowView = false, null)
    }

    /**
     * The bundle keys here must match the ones read in onRestoreInstanceState, or the restored
     * values fall back to their defaults.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = BundleSavedState(super.onSaveInstanceState())
        with(savedState.bundle) {
            putBoolean("BUNDLE_IS_VISIBILITY", visible)
            putInt("BUNDLE_STORY_ID", novelId)
            putInt("BUNDLE_CHAPTER_ID", chapterId)
            putString("BUNDLE_STORY_TITLE", novelTitle)
            putString("BUNDLE_CHAPTER_TITLE", chapterTitle)
            putString("BUNDLE_THUMB_URL", thumbUrl)
        }
        return savedState
    }

    fun setRecentReadDescription(recentReadInfo: RecentReadChapterItemDao, onClick: (forceUpdate: Boolean) -> Unit) {
        // The fields are set before updateView, because updateView reads them to fill the views
        // and build the intents.
        this.novelId = recentReadInfo.novelId
        this.chapterId = recentReadInfo.chapterId
        this.thumbUrl = recentReadInfo.thumbnail
        this.novelTitle = recentReadInfo.novelTitle
        this.chapterTitle = recentReadInfo.chapterTitle
        updateView(true, onClick)
    }

    fun onNightNodeEnabled() {
        // Only the card background changes, to NightModeBlack; onNightNodeDisabled sets it back to
        // white.
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.NightModeBlack))
    }

    fun onNightNodeDisabled() {
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Only the inner card toggles between VISIBLE and GONE. This FrameLayout's own visibility is
     * left as it is.
     */
    fun setVisibility(isVisibility: Boolean) {
        visible = isVisibility
        binding.cardView.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }
}
