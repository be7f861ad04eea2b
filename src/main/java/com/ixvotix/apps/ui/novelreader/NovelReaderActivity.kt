/*
 * Hosts the novel reader screen. It reads the novel id, chapter id and read percentage from the
 * launching intent into NovelReaderViewModel, adds NovelReaderFragment to show the text, and
 * places toolbar actions around it for bookmarks, favorites, reports, sharing and collections.
 * State lives in several activity-scoped view models, and the activity observes their LiveData
 * events and turns them into snackbars, toasts, dialogs, menu refreshes, theme colors and toolbar
 * animation. onCreate must set binding and actionBar before setupObservers runs, because observers
 * and menu callbacks read both lateinit fields. A back press returns the current chapter id and
 * favorite flag to the caller, and onStop saves recent-read progress.
 */
package com.ixvotix.apps.ui.novelreader

import analytics2.hide
import analytics2.hideSystemBars
import analytics2.setFlagSecure
import analytics2.setScreenBrightness
import analytics2.show
import analytics2.showSystemBar
import analytics2.showToast
import analytics3.AnalyticsLogger
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import app.announcement.RequestPermissionDialogFragment
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.content.ContentType
import app.reader.ReaderSettings
import app.reader.settings.NovelReaderSettingsDialog
import app.signin.LoginActivityContract
import app.theme.Theme
import app.ui.DeeplinkParser
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelReaderBinding
import com.ixvotix.apps.ui.bookmark.BookmarkViewModel
import com.ixvotix.apps.ui.chapter.ChapterListContract
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.novelreadersettings.NovelReaderSettingsViewModel
import com.ixvotix.apps.ui.report.NovelReportViewModel
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.viewmodel.ReaderFullScreenViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber
import report.block.NovelReportDialog

/**
 * Also listens to three dialog fragments, which call back into the overrides near the end for the
 * permission buttons, report submission and collection results.
 */
class NovelReaderActivity : NovelReaderActivityBase(),
    RequestPermissionDialogFragment.RequestPermissionListener,
    NovelReportDialog.ReportDialogListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    /**
     * Assigned in onCreate before any observer or menu provider is registered, so callbacks can
     * read it without an initialization check.
     */
    private lateinit var binding: ActivityNovelReaderBinding
    /**
     * Taken from supportActionBar in onCreate and stays uninitialized if there is none, yet
     * observeFullScreen, hideActionBar and showActionBar all use it.
     */
    private lateinit var actionBar: ActionBar

    /**
     * Created once per activity instance, so the show helpers check isVisible to keep a repeated
     * menu tap from showing the same fragment again.
     */
    private val settingsSheet = NovelReaderSettingsDialog()
    private val reportDialog = NovelReportDialog.newInstance()

    /**
     * Built only on first access, so the dialog exists only once brightness permission is actually
     * requested, and the same instance is reused afterwards.
     */
    private val writeSettingDialog: Lazy<RequestPermissionDialogFragment> = lazy {
        val builder = RequestPermissionDialogFragment.Builder()
        builder.setTitle(R.string.request_permission_write_setting_title)
            .setMessage(R.string.request_permission_write_setting_message)
            .setTextPositive(R.string.request_permission_write_setting_btn_positive)
            .setTextNegative(R.string.request_permission_btn_negative_default)
            .build()
    }

    private val bookmarkViewModel: BookmarkViewModel by viewModels()

    private val favoriteViewModel: FavoriteViewModel by viewModels()

    private val novelReportViewModel: NovelReportViewModel by viewModels()

    private val readerFullScreenViewModel: ReaderFullScreenViewModel by viewModels()

    private val novelReaderViewModel: NovelReaderViewModel by viewModels()

    private val settingsViewModel: NovelReaderSettingsViewModel by viewModels()

    /**
     * After a successful sign-in the reader reloads its data and rebuilds the menu, so the
     * bookmark and favorite items match the signed-in state; a failed or cancelled login changes
     * nothing.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { success ->
        if (success) {
            novelReaderViewModel.loadData()
            invalidateOptionsMenu()
        }
    }

    /**
     * A null id means the chapter list closed without a pick, so the current chapter stays loaded.
     */
    private val chapterLauncher = registerForActivityResult(ChapterListContract()) { id ->
        if (id != null) {
            loadChapterById(id)
        }
    }

    private fun loadChapterById(id: Int) {
        // Hides the toolbar through the full-screen model before loading, so the new chapter opens
        // in reading mode.
        readerFullScreenViewModel.hide()
        novelReaderViewModel.loadChapterId(id)
    }

    /**
     * Keeps the toolbar in step with the full-screen event: true shows the bar and false hides it.
     * The isShowing checks skip the animation when the bar is already in the requested state.
     */
    private fun observeFullScreen() {
        with(readerFullScreenViewModel) {
            eventFullScreenLiveData.observe(this@NovelReaderActivity) { fullScreen ->
                if (!actionBar.isShowing && fullScreen) {
                    showActionBar()
                } else if (actionBar.isShowing && !fullScreen) {
                    hideActionBar()
                }
            }
        }
    }

    private fun observeReaderEvents() {
        with(novelReaderViewModel) {
            eventShowToastMessage.observe(this@NovelReaderActivity) {
                // Null or empty messages are dropped so no blank snackbar appears.
                if (!it.isNullOrEmpty()) {
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                }
            }
            showDialogErrorMessage.observe(this@NovelReaderActivity) {
                // The dialog cannot be cancelled, so OK, which finishes the activity, is the only
                // way out of this error.
                MaterialAlertDialogBuilder(this@NovelReaderActivity).setMessage(it)
                    .setPositiveButton(R.string.ok) { i, _ ->
                        finish()
                        i.dismiss()
                    }.setCancelable(false).show()
            }
            eventLoadingChapter.observe(this@NovelReaderActivity) { loading ->
                loading?.let {
                    if (it) {
                        showLoading()
                    } else hideLoading()
                }
            }
            eventUpdateActionBarMenu.observe(this@NovelReaderActivity) {
                it?.let {
                    invalidateOptionsMenu()
                }
            }
        }
    }

    /**
     * Maps each theme to colors for the loading layer, the root background and the loading text. A
     * null theme leaves the current colors. The loading layer and root share one background per
     * theme so the overlay blends in: SEPIA, for example, gives both brown_beige with
     * brown_expresso text.
     */
    private fun applyTheme(theme: Theme?) {
        if (theme != null) {
            with(binding) {
                layoutLoading.setBackgroundColor(
                    when (theme) {
                        Theme.LIGHT -> ContextCompat.getColor(this@NovelReaderActivity, R.color.white)
                        Theme.NIGHT -> ContextCompat.getColor(
                            this@NovelReaderActivity,
                            R.color.black_semi
                        )
                        Theme.SEPIA -> ContextCompat.getColor(
                            this@NovelReaderActivity,
                            R.color.brown_beige
                        )
                    }
                )
                coordinatorRoot.setBackgroundColor(
                    when (theme) {
                        Theme.LIGHT -> ContextCompat.getColor(this@NovelReaderActivity, R.color.white)
                        Theme.NIGHT -> ContextCompat.getColor(
                            this@NovelReaderActivity,
                            R.color.black_semi
                        )
                        Theme.SEPIA -> ContextCompat.getColor(
                            this@NovelReaderActivity,
                            R.color.brown_beige
                        )
                    }
                )
                tvLoading.setTextColor(
                    when (theme) {
                        Theme.LIGHT -> ContextCompat.getColor(
                            this@NovelReaderActivity,
                            R.color.gray_night_rider_primary
                        )
                        Theme.NIGHT -> ContextCompat.getColor(
                            this@NovelReaderActivity,
                            R.color.gray_gainsboro
                        )
                        Theme.SEPIA -> ContextCompat.getColor(
                            this@NovelReaderActivity,
                            R.color.brown_expresso
                        )
                    }
                )
            }
        }
    }

    private fun observeBrightness() {
        with(settingsViewModel) {
            // When the settings model needs permission to change system brightness, it shows the
            // lazily built dialog. The dialog's buttons arrive in
            // OnRequestPermissionPositiveButtonClick and OnRequestPermissionNegativeButtonClick.
            eventRequestBrightnessPermission.observe(this@NovelReaderActivity) {
                if (it) {
                    writeSettingDialog.value.show(
                        supportFragmentManager,
                        "request_write_setting"
                    )
                }
            }
            eventLoadingThemeLiveData.observe(this@NovelReaderActivity) {
                applyTheme(it)
            }
        }
    }

    /**
     * Called once from onCreate after binding and actionBar are set. setupMenu and
     * setupBackPressHandler register callbacks rather than observers, but they read the same view
     * models.
     */
    private fun setupObservers() {
        observeBookmarkEvents()
        observeFullScreen()
        observeReportReason()
        observeReaderEvents()
        observeBrightness()
        setupMenu()
        setupBackPressHandler()
    }

    private fun observeBookmarkEvents() {
        with(bookmarkViewModel) {
            // Save and delete success both set RESULT_OK so the caller can refresh. They also pass
            // the pair's first and second values into the reader model and rebuild the menu, so
            // the bookmark and remove-bookmark items swap.
            eventSaveBookmarkSuccess.observe(this@NovelReaderActivity) { book ->
                setResult(Activity.RESULT_OK)
                novelReaderViewModel.updateBookmarkValue(book.first, book.second)
                showToast(getString(R.string.text_bookmark_save_success))
                invalidateOptionsMenu()
            }
            eventSaveBookmarkFail.observe(this@NovelReaderActivity) {
                showToast(getString(R.string.text_bookmark_loading))
            }
            eventBookmarkOverload.observe(this@NovelReaderActivity) {
                showToast(it)
            }
            eventDeleteBookmarkSuccess.observe(this@NovelReaderActivity) { book ->
                setResult(Activity.RESULT_OK)
                novelReaderViewModel.updateBookmarkValue(book.first, book.second)
                showToast(getString(R.string.text_bookmark_remove_success))
                invalidateOptionsMenu()
            }
            eventDeleteBookmarkFail.observe(this@NovelReaderActivity) {
                showToast(getString(R.string.text_bookmark_loading))
            }
            // A bookmark attempt that needs sign-in opens login; on success, loginLauncher reloads
            // the data.
            eventBookmarkRequireSingIn.observe(this@NovelReaderActivity) {
                loginLauncher.launch(0)
            }
        }
    }

    private fun setupBackPressHandler() {
        // Enabled from the start and tied to this activity's lifecycle, so both system back and
        // the toolbar home item (which calls onBackPressed) take this path.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The result carries the current chapter id and favorite flag back to the caller.
                // The back press is then marked in the reader model before the activity finishes.
                val returnIntent = Intent()
                with(returnIntent) {
                    putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", novelReaderViewModel.chapterId)
                    putExtra("com.ixvotix.apps.EXTRA_IS_FAVORITE", favoriteViewModel.isFavorited)
                }
                setResult(Activity.RESULT_OK, returnIntent)
                novelReaderViewModel.setIsBackPressed(true)
                finish()
                // Replaces the default exit transition with a zoom and a left-to-right slide.
                overridePendingTransition(
                    R.anim.animation_zoom_in,
                    R.anim.animation_slide_out_left_to_right
                )
            }
        })
    }

    private fun hideLoading() {
        // The visibility checks keep repeated loading events from running the hide or show again
        // when the layer is already in that state.
        if (binding.layoutLoading.visibility == View.VISIBLE) {
            binding.layoutLoading.hide()
        }
    }

    private fun showLoading() {
        if (binding.layoutLoading.visibility == View.GONE) {
            binding.layoutLoading.show()
        }
    }

    /**
     * Runs from onResume, so brightness is applied again each time the reader returns to the
     * foreground, for example after the write-settings screen.
     */
    private fun applyScreenBrightness() {
        // -1 hands brightness control back to the system setting
        this@NovelReaderActivity.setScreenBrightness(
            if (ReaderSettings.getInstance().isUseSystemBrightness) {
                -1F
            } else {
                ReaderSettings.getInstance().screenBrightness
            }
        )
    }

    private fun showFontSizeSheet() {
        // The isFinishing check keeps a fragment from being shown on an activity that is closing.
        if (!isFinishing && !settingsSheet.isVisible) {
            settingsSheet.show(supportFragmentManager, "fragment.setting")
        }
    }

    private fun showReportDialog() {
        if (!isFinishing && !reportDialog.isVisible) {
            reportDialog.show(supportFragmentManager, "fragment.report")
        }
    }

    private fun addToCollection() {
        // Only signals the reader model; this activity does not open the collection sheet itself.
        novelReaderViewModel.actionOpenAddNovelToCollection()
    }

    private fun observeReportReason() {
        novelReportViewModel.eventSendNovelReportReason.observe(this) {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun favoriteNovel() {
        // Both favorite menu items call the same update on the favorite model, and only this log
        // line differs, so the direction of the change rests with that model.
        Timber.tag("TAG_FAVORITE").d("actionFavorite")
        favoriteViewModel.callApiUpdateFavorite()
    }

    private fun unfavoriteNovel() {
        Timber.tag("TAG_FAVORITE").d("actionUnFavorite")
        favoriteViewModel.callApiUpdateFavorite()
    }

    private fun returnToTop() {
        novelReaderViewModel.actionReturnToTop()
    }

    private fun bookmarkFromActionBar() {
        novelReaderViewModel.eventBookmarkActionBar()
    }

    private fun shareNovel() {
        // Logs a share event with the novel id as text before the chooser opens.
        AnalyticsLogger.instance
            .sendEventShare(ContentType.NOVEL.type, novelReaderViewModel.novelId.toString())
        // A chapter id of 0 shares the novel link, and any other id shares the chapter link. For
        // example, novelId 12 with chapterId 0 uses getNovelUrl(12), while chapterId 5 uses
        // getChapterNovelUrl(12, 5).
        val url = if (novelReaderViewModel.chapterId == 0) {
            DeeplinkParser.getNovelUrl(novelReaderViewModel.novelId)
        } else {
            DeeplinkParser.getChapterNovelUrl(
                novelReaderViewModel.novelId,
                novelReaderViewModel.chapterId
            )
        }
        val intent = Intent(Intent.ACTION_SEND)
        with(intent) {
            type = "text/plain"
            // The same URL goes in both subject and text, and the chooser title appends the novel
            // title to the share label.
            putExtra(Intent.EXTRA_SUBJECT, url)
            putExtra(Intent.EXTRA_TEXT, url)
            putExtra(Intent.EXTRA_TITLE, novelReaderViewModel.headerItem.novelTitle)
        }
        startActivity(
            Intent.createChooser(
                intent, getString(R.string.share) + " " +
                        novelReaderViewModel.headerItem.novelTitle
            )
        )
    }

    private fun openSimilarNovels() {
        // Passes the title, novel id and the NOVEL collection type to the similar-novel screen.
        val intent = Intent(this, SimilarNovelActivity::class.java)
        with(intent) {
            putExtra("com.ixvotix.apps.EXTRA_TITLE", novelReaderViewModel.headerItem.novelTitle)
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelReaderViewModel.novelId)
            putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
        }
        startActivity(intent)
    }

    private fun openTableOfContents() {
        // Sends the novel id paired with the current chapter's order. The picked chapter id comes
        // back through chapterLauncher.
        chapterLauncher.launch(novelReaderViewModel.novelId to novelReaderViewModel.chapterItem.currentOrder)
    }

    private fun hideActionBar() {
        // Moves the toolbar 500 px up over 100 ms. Only when the animation ends are the system
        // bars and action bar hidden, so the slide itself stays visible.
        val animation =
            ObjectAnimator.ofFloat(binding.toolbar, View.TRANSLATION_Y.name, -500F).setDuration(100)
        animation.start()
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                hideSystemBars()
                actionBar.hide()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun showActionBar() {
        // Runs in the reverse order of hideActionBar: the system bars and action bar return first,
        // then the toolbar slides back to offset 0 over 200 ms.
        showSystemBar()
        actionBar.show()
        ObjectAnimator.ofFloat(binding.toolbar, View.TRANSLATION_Y.name, 0F).apply {
            duration = 200
        }.start()
    }

    private fun setupMenu() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_novel_chapter_reader, menu)
            }

            // Runs after each invalidateOptionsMenu. Each pair reads one flag with opposite
            // visibility, so at most one of bookmark/remove-bookmark and one of
            // favorite/unfavorite shows at a time.
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                with(novelReaderViewModel) {
                    menu.findItem(R.id.action_bookmark)
                        ?.isVisible = !chapterItem.isBookmarked
                    menu.findItem(R.id.remove_bookmark_menu_btn)
                        ?.isVisible = chapterItem.isBookmarked
                    menu.findItem(R.id.action_fav)?.isVisible =
                        !headerItem.isFavorited
                    menu.findItem(R.id.action_unfav)
                        ?.isVisible = headerItem.isFavorited
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Every id, including unknown ones, returns true, so the selection always counts
                // as consumed.
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        onBackPressedDispatcher.onBackPressed()
                    }
                    R.id.action_add_to_collection -> {
                        addToCollection()
                    }
                    // Add and remove bookmark share one handler, and the reader model decides
                    // which applies.
                    R.id.action_bookmark, R.id.remove_bookmark_menu_btn -> {
                        bookmarkFromActionBar()
                    }
                    R.id.action_fav -> {
                        favoriteNovel()
                    }
                    R.id.action_unfav -> {
                        unfavoriteNovel()
                    }
                    R.id.action_return_to_top -> {
                        returnToTop()
                    }
                    R.id.action_table_content -> {
                        openTableOfContents()
                    }
                    R.id.action_similar_novel -> {
                        openSimilarNovels()
                    }
                    R.id.action_share -> {
                        shareNovel()
                    }
                    R.id.action_font_size -> {
                        showFontSizeSheet()
                    }
                    R.id.action_report -> {
                        showReportDialog()
                    }
                }
                return true
            }

        }, this, Lifecycle.State.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the style is in place when the window and
        // views are created.
        setTheme(ThemeStyles.themeTransitionStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityNovelReaderBinding.inflate(layoutInflater)
        setFlagSecure()
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setShowHideAnimationEnabled(true)
            setDisplayShowTitleEnabled(false)
            actionBar = this
        }
        // With no extras the view models keep their own defaults, and the favorite model gets no
        // novel id.
        intent.extras?.let { b ->
            with(novelReaderViewModel) {
                theme = settingsViewModel.getTheme()
                setNovelId(b.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0))
                // A chapterId of -1 takes the chapter and read percentage from the extras. Any
                // other value calls restoreState instead, so the intent does not overwrite what
                // the model already holds, for example after a configuration change.
                if (chapterId == -1) {
                    setChapterId(b.getInt("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0))
                    readPercentage = b.getInt("com.ixvotix.apps.EXTRA_READ_PERCENTAGE", 0)
                } else {
                    restoreState()
                }
            }
            with(favoriteViewModel) {
                // The favorite model works on the same novel id as the reader.
                callCheck = false
                novelId = novelReaderViewModel.novelId
            }
        }
        setupObservers()
        // Added only on first creation. After recreation the fragment manager restores the
        // existing reader fragment, and adding again would stack a second one in contentContainer.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.contentContainer,
                    NovelReaderFragment.newInstance(),
                    "fragment.reader"
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra reads as 0, so chapterId is null only when the intent itself is null.
        val chapterId = intent?.getIntExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0)
        Timber.tag("TAG_NOVEL").d("recreate on new intent $chapterId")
        if (chapterId != null) {
            // setChapterId fetches a new chapter, or replays the cached one for the same id.
            novelReaderViewModel.setChapterId(chapterId)
        }
    }

    override fun OnRequestPermissionPositiveButtonClick() {
        // ACTION_MANAGE_WRITE_SETTINGS needs API 23 (M), so older versions do nothing here. The
        // package URI opens this app's own entry in that settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:$packageName")
                )
            )
        }
    }

    override fun OnRequestPermissionNegativeButtonClick() {
        showToast(getString(R.string.request_permission_write_setting_alert))
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {}

    /**
     * The "see list" action opens the collection only when an id came back; a null id shows a
     * retry toast instead.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        ).setAction(R.string.see_list) {
            if (collectionId != null) {
                val intent = Intent(this, NovelCollectionListActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                startActivity(intent)
            } else {
                showToast(getString(R.string.text_error_again_please))
            }
        }.show()
    }

    override fun onAddToCollectionFailed(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        applyScreenBrightness()
    }

    /**
     * Saving in onStop records progress whenever the screen leaves view, including back presses
     * and app switches.
     */
    override fun onStop() {
        super.onStop()
        novelReaderViewModel.saveRecentRead()
    }

    /**
     * Sends the reason with the current novel and chapter ids; the outcome comes back through
     * observeReportReason as a snackbar.
     */
    override fun onPositiveButtonClickReportDialog(reasonText: String) {
        novelReportViewModel.sendNovelReportReason(
            novelReaderViewModel.novelId,
            novelReaderViewModel.chapterId,
            reasonText
        )
    }

    companion object {
        /**
         * Builds the launch intent with the same keys onCreate reads. Chapter and percentage
         * default to 0, and a chapter id of 0 is the value shareNovel treats as no specific
         * chapter.
         */
        fun starterIntent(
            context: Context,
            novelId: Int,
            chapterId: Int = 0,
            readPercentage: Int = 0
        ): Intent {
            val intent = Intent(context, NovelReaderActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            intent.putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", chapterId)
            intent.putExtra("com.ixvotix.apps.EXTRA_READ_PERCENTAGE", readPercentage)
            return intent
        }
    }
}
