/*
 * Hosts a novel's cover screen: it reads the novel id from the launching intent, adds the content
 * fragment once, and registers the screen on the shared RouteStack, removing it again in
 * onDestroy. LiveData from NovelCoverContentViewModel drives the story title, the options menu and
 * the toolbar colours, and the menu routes favourite, collection, share, similar-novel and report
 * actions. Results from activities started here refresh or patch that view model, and report
 * reasons go to NovelReportViewModel, whose reply appears in a Snackbar. The story title is kept
 * in a field, saved across recreation, and reused for sharing and similar-novel lookups.
 */
package com.ixvotix.apps.ui.cover

import analytics3.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.content.ContentType
import app.navigation.RouteStack
import app.reader.ReaderSettings
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelCoverContentBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.libraries.StateObject.NovelCoverStateObject
import com.ixvotix.apps.ui.comment.CommentViewModel
import com.ixvotix.apps.ui.report.NovelReportViewModel
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.google.android.material.snackbar.Snackbar
import report.block.NovelReportDialog
import timber.log.Timber

class NovelCoverContentActivity : NovelCoverContentActivityBase(), NovelReportDialog.ReportDialogListener {

    private lateinit var binding: ActivityNovelCoverContentBinding
    /**
     * Created lazily on the first report tap and reused after that.
     */
    private var reportDialog: NovelReportDialog? = null
    private val novelViewModel: NovelCoverContentViewModel by viewModels()
    private val reportViewModel: NovelReportViewModel by viewModels()
    private val commentViewModel: CommentViewModel by viewModels()

    /**
     * Stays 0 when the launching intent has no novel id extra.
     */
    private var novelId = 0
    private var nightMode = false
    private var storyTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(ThemeStyles.appThemeStyle)

        binding = ActivityNovelCoverContentBinding.inflate(layoutInflater)
        // The layout draws under the status bar, so systemUISpaceView is painted by
        // updateActionBarTheme to stand in for the status bar's colour.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setShowHideAnimationEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = ""
        window.statusBarColor = ContextCompat.getColor(this, R.color.Transparent)

        // Observers are registered before the id is read, but LiveData only delivers values once
        // the activity is at least started, so the order has no effect on the first delivery.
        observeViewModels()

        novelId = intent.extras?.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0) ?: 0

        // On recreation the fragment manager restores the existing fragment itself, so adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainerNovelCoverContent, NovelCoverContentFragment.newInstance(novelId))
                .commit()
        }

        sendStateObject()
        initNightMode()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The title is restored before super, so it is already set when restored fragments and
        // views run their own restore code.
        storyTitle = savedInstanceState.getString("BUNDLE_STORY_TITLE").orEmpty()

        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("BUNDLE_STORY_TITLE", storyTitle)

        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult requestCode : $requestCode  / resultCode : $resultCode")

        // Cancelled or failed results are ignored whatever the request code. Code 403 and any
        // unlisted code both patch the view model from the returned extras.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                RequestCode.ACTIVITY_RESULT_LOGIN -> novelViewModel.onRefresh()
                501 -> novelViewModel.clearCacheChapterList()
                701 -> novelViewModel.onRefresh()
                403 -> applyIntentResult(data)
                else -> applyIntentResult(data)
            }
        }
    }

    override fun onPositiveButtonClickReportDialog(reasonText: String?) {
        // A null reason sends nothing; the dialog's positive tap then has no visible effect.
        if (reasonText != null) {
            reportViewModel.sendNovelReportReason(
                novelViewModel.storyId,
                null,
                reasonText
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When the view model asks to hide the menu, no items are inflated. The null-safe lookups
        // in onPrepareOptionsMenu then find nothing and skip.
        if (!novelViewModel.isHideMenuBar)
            menuInflater.inflate(R.menu.menu_novel_cover_content, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Exactly one of the favourite and unfavourite items is visible. Both call the same view
        // model method, and this visibility is recomputed only when the menu is invalidated.
        menu.findItem(R.id.action_favorite)?.isVisible = !novelViewModel.isFavorite
        menu.findItem(R.id.action_unfavorite)?.isVisible = novelViewModel.isFavorite
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorite -> novelViewModel.actionFavorite()
            R.id.action_similar_novel -> openSimilarNovels()
            R.id.action_unfavorite -> novelViewModel.actionFavorite()
            R.id.action_report -> showReportDialog()
            R.id.action_share -> shareNovel()
            R.id.action_add_to_collection -> novelViewModel.actionCollection()
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same simple-name key that sendStateObject pushed in onCreate, so each forward
        // entry gets a matching backward call.
        RouteStack.getInstance().backward(NovelCoverContentActivity::class.java.simpleName)
    }

    private fun shareNovel() {
        AnalyticsLogger.instance.sendEventShare(ContentType.NOVEL.type, novelViewModel.storyId.toString())

        val shareUrl = novelViewModel.urlShare
        val shareTitle = "อ่าน \"${storyTitle}\" ในนิยาย NovelNest หรือยัง \n\n" + "$shareUrl"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle)

        startActivity(Intent.createChooser(shareIntent, "Share นิยายเรื่องนี้"))
    }

    private fun openSimilarNovels() {
        val intent = Intent(this, SimilarNovelActivity::class.java)

        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", storyTitle)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        intent.putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
        startActivity(intent)
    }

    /**
     * If data is null, the chapter id becomes 0 and the favourite flag keeps its current value. If
     * data is present but lacks the favourite extra, the flag becomes false. For example, with
     * isFavorite true and data missing the extra, the flag becomes false.
     */
    private fun applyIntentResult(data: Intent?) {
        novelViewModel.currentChapterId =
            data?.getIntExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0) ?: 0
        novelViewModel.isFavorite =
            data?.getBooleanExtra("com.ixvotix.apps.EXTRA_IS_FAVORITE", false) ?: novelViewModel.isFavorite
        novelViewModel.updateBottomBar()
    }

    private fun observeHideActionBar() {
        // The toolbar starts transparent until hideActionBar emits its first value.
        updateActionBarTheme(true)
        novelViewModel.hideActionBar.observe(this) {
            updateActionBarTheme(it)
        }
    }

    private fun initNightMode() {
        // Read before observeHideActionBar, because updateActionBarTheme chooses the solid colour
        // from this flag.
        nightMode = ReaderSettings.getInstance().nightMode

        observeHideActionBar()
    }

    private fun sendStateObject() {
        val stateObject = NovelCoverStateObject()
        stateObject.novelId = novelId

        RouteStack.getInstance().forward(
            NovelCoverContentActivity::class.java.simpleName,
            stateObject
        )
    }

    private fun updateActionBarTheme(isHide: Boolean) {
        if (isHide) {
            // The alpha of 0 makes the toolbar and its title fully transparent, while the status
            // bar strip keeps a faint dark tint of alpha 20.
            binding.systemUISpaceView.background = ColorDrawable(Color.argb(20, 0, 0, 0))
            binding.toolbar.background = ColorDrawable(Color.argb(0, 243, 105, 21))
            binding.toolbar.setTitleTextColor(Color.argb(0, 255, 255, 255))
        } else {
            if (nightMode) {
                binding.toolbar.background = ColorDrawable(Color.argb(255, 42, 42, 42))
                binding.systemUISpaceView.background = ColorDrawable(Color.argb(255, 42, 42, 42))
            } else {
                binding.toolbar.background = ColorDrawable(Color.argb(255, 243, 105, 21))
                binding.systemUISpaceView.background = ColorDrawable(Color.argb(255, 243, 105, 21))
            }
            binding.toolbar.setTitleTextColor(Color.argb(255, 255, 255, 255))
        }
    }

    private fun showReportDialog() {
        // One dialog instance is kept and reused. It is shown only while the activity is not
        // finishing and the dialog is not already added, so repeated taps do not show it twice.
        if (reportDialog == null) reportDialog = NovelReportDialog.newInstance()

        if (!isFinishing && reportDialog?.isAdded != true) {
            reportDialog?.showNow(supportFragmentManager, "novel.report")
        }
    }

    private fun observeViewModels() {
        // When the emitted value is a String, Kotlin picks the more specific setTitle(String)
        // below. That call stores the share title, and the toolbar shows the title through the
        // next line.
        novelViewModel.title.observe(this) {
            val title = it
            setTitle(title)
            binding.toolbar.title = title
        }

        reportViewModel.eventSendNovelReportReason.observe(this) {
            val snackMessage = it
            Snackbar.make(binding.root, snackMessage, Snackbar.LENGTH_SHORT).show()
        }

        // This redraws the solid toolbar, then invalidates the menu so that onCreateOptionsMenu
        // and onPrepareOptionsMenu run again with the current isHideMenuBar and isFavorite values.
        novelViewModel.eventHideMenuActionBar.observe(this) {
            updateActionBarTheme(false)
            invalidateOptionsMenu()
        }
    }

    // Stores the story title used for sharing and similar-novel lookups
    fun setTitle(title: String) {
        storyTitle = title
    }

    companion object {
        /**
         * Puts the id under the same extra key that onCreate reads.
         */
        fun starterIntent(context: Context, storyId: Int): Intent {
            val intent = Intent(context, NovelCoverContentActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
            return intent
        }
    }

}
