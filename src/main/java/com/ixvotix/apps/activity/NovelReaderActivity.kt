/*
 * Hosts the novel reading screen: onCreate reads story, chapter, pack and download extras from the
 * launch intent, creates five view models and, on first creation only, adds a NovelReaderFragment
 * under TAG_FRAGMENT_MAIN. Most state flows one way, from NovelReaderViewModel LiveData into
 * activity fields such as the story header, chapter title and bookmark and favorite flags. Those
 * fields decide which menu items show, through invalidateOptionsMenu, and feed the reading history
 * through setHistory. Menu actions read story and chapter ids back from the view model. The
 * subscribe methods need the view models already assigned, and initInstances needs setContentView
 * done, because its view getters call findViewById.
 */
package com.ixvotix.apps.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ixvotix.DDAL.helpers.DebugLogUtils
import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.DebugInfoProvider
import app.activity.BaseActivity
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.dao.Story
import com.ixvotix.apps.fragment.NovelReaderFragment
import com.ixvotix.apps.fragment.NovelSettingsDialogFragment
import app.announcement.RequestPermissionDialogFragment
import com.ixvotix.apps.helper.AppDebug
import com.ixvotix.apps.helper.Novel
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.helper.Tells
import com.ixvotix.apps.helper.ThemeUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.libraries.firebase.DDRemoteConfig
import com.ixvotix.apps.libraries.support.BookmarkCompat
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat
import com.ixvotix.apps.model.History
import com.ixvotix.apps.struct.Recommended
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import report.block.NovelReportDialog
import com.ixvotix.apps.ui.report.NovelReportViewModel
import com.ixvotix.apps.view.ComponentStatusBarApplication
import com.ixvotix.apps.view.ComponentTabUpdateDownloadPack
import com.ixvotix.apps.viewmodel.NovelReaderViewModel
import com.ixvotix.apps.viewmodel.ReaderFullScreenViewModel
import com.ixvotix.apps.viewmodel.ReaderSettingsViewModel
import com.ixvotix.apps.viewmodel.TapUpdateDownloadPackViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson


import timber.log.Timber

/**
 * Also acts as the callback target for the write-settings permission dialog and the report dialog,
 * through the two listener interfaces.
 */
class NovelReaderActivity : BaseActivity(), LifecycleOwner,
        RequestPermissionDialogFragment.RequestPermissionListener,
        NovelReportDialog.ReportDialogListener {

    /** The view model for the Novel Reader */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Supplies the story, chapter, bookmark, favorite, loading and pack LiveData observed in
     * subscribeReaderView, and holds the storyId and chapterId that the menu actions use.
     */
    private lateinit var mReaderViewModel: NovelReaderViewModel
    /**
     * Emits theme changes and permission-request strings; see subscribeSettingNovel.
     */
    private lateinit var mSettingViewModel: ReaderSettingsViewModel
    /**
     * Receives the pack check result and the close flag, and emits which pack tab to show.
     */
    private lateinit var mTapUpdateDownloadPackViewModel : TapUpdateDownloadPackViewModel
    /**
     * Emits true or false to show or hide the action bar.
     */
    private lateinit var mFullScreenViewModel: ReaderFullScreenViewModel
    /**
     * Emits favorite-menu changes that are handled the same way as the reader view model's
     * favorite flag.
     */
    private lateinit var mFavoriteViewModel: FavoriteViewModel

    /** The history data */
    private var jsonStoryHeader: String? = null
    /**
     * Both this and jsonStoryHeader must be non-null before setHistory writes anything;
     * actionBookmark also waits for this title.
     */
    private var mChapterTitle: String? = null

    /** The activity fields */
    private var mStoryHeader: Story? = null
    private var mChapterHeader: ChapterItem? = null
    /**
     * Nullable because the chapter observer can set mChapterId to null; onSaveInstanceState stores
     * null ids as 0.
     */
    private var mStoryId: Int? = 0
    private var mChapterId: Int? = 0
    /**
     * Mirrors the view model's bookmark LiveData; it picks which of the two bookmark menu items is
     * visible and whether actionBookmark removes or creates.
     */
    private var mIsBookmark = false
    private var mIsFavoriteRequestInProcess = false
    private var mIsNightMode = false
    private lateinit var mRecommended: Recommended
    /**
     * Chooses the offline menu in onCreateOptionsMenu and is passed on to the reader fragment.
     */
    private var download: Boolean = false
    /**
     * Kept so a theme emission from the settings view model can be compared against the current
     * one before recreating.
     */
    private var mTheme = ReaderSettingsCompat.Values.Theme.DEFAULT
    /**
     * Starts from the intent extra and is later replaced by the pack check result; it is sent to
     * NovelPackActivity.
     */
    private var mPackId: Int = 0
    private var mIsFavorite = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        // Applied before setContentView so the style takes effect when the layout is inflated.
        setTheme(ThemeUtils.getThemeTransitionStyle())
        setContentView(R.layout.activity_novel_reader)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setShowHideAnimationEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        with(intent) {
            // With no extras the empty Bundle makes every getter return its default, so the screen
            // opens with story 0, chapter 0, Recommended.None, download false and pack 0.
            val bundle: Bundle? = this.extras ?: Bundle()
            mStoryId = bundle!!.getInt("com.ixvotix.apps.EXTRA_STORY_ID", 0)
            mChapterId = bundle.getInt("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0)
            // The safe cast turns a missing or differently typed extra into Recommended.None.
            mRecommended = bundle.getSerializable("com.ixvotix.apps.EXTRA_RECOMMENDED_FLAG") as? Recommended
                    ?: Recommended.None
            download = bundle.getBoolean("com.ixvotix.apps.EXTRA_DOWNLOAD_FLAG", false)
            mPackId = bundle.getInt("com.ixvotix.apps.EXTRA_PACK_ID", 0)
        }

        // init view models
        mReaderViewModel = ViewModelProviders.of(this).get(NovelReaderViewModel::class.java)
        mSettingViewModel = ViewModelProviders.of(this).get(ReaderSettingsViewModel::class.java)
        mTapUpdateDownloadPackViewModel = ViewModelProviders.of(this).get(TapUpdateDownloadPackViewModel::class.java)
        mFullScreenViewModel = ViewModelProviders.of(this).get(ReaderFullScreenViewModel::class.java)
        mFavoriteViewModel = ViewModelProviders.of(this).get(FavoriteViewModel::class.java)
        // The reader theme depends only on the night-mode flag: true gives DARK, false gives
        // DEFAULT.
        NovelReaderConfig.getInstance().also {
            mIsNightMode = it.nightMode
            mTheme = if (mIsNightMode) {
                ReaderSettingsCompat.Values.Theme.DARK
            } else {
                ReaderSettingsCompat.Values.Theme.DEFAULT
            }

        }

        // pass the night mode into the view model
        mReaderViewModel.theme = mTheme

        // Every observer uses this activity as owner, so values are delivered only while it is
        // started and the observers are removed on destroy.
        subscribeFavoriteViewModel()
        subscribeReaderView()
        subscribeSettingNovel()
        subscribeTabUpdateDownloadPack()
        subscribeFullScreenReader(supportActionBar)

        initInstances()

        // After a recreate, including the one triggered by a theme change, the fragment manager
        // restores the existing fragment, so adding another here would put two fragments under the
        // same tag.
        if (savedInstanceState == null) {
            with(supportFragmentManager.beginTransaction()) {
                add(R.id.contentContainer, NovelReaderFragment.newInstance(mStoryId, mChapterId, mRecommended, download, mPackId), TAG_FRAGMENT_MAIN)
                commit()
            }
        }

        /*
        * Set window flag to avoid taking screen shot
        * */
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()

        Timber.d("onResume")

        /*
        * Update the brightness to window
        * */
        val layoutParams = window.attributes
        // Done in onResume so a brightness changed elsewhere applies on return. The config value
        // is divided down to the window's 0 to 1 range, so 75 becomes 0.75, while system
        // brightness uses BRIGHTNESS_OVERRIDE_NONE.
        layoutParams.screenBrightness = if (NovelReaderConfig.getInstance().isUseSystemBrightness) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            NovelReaderConfig.getInstance().brightness / 100.0f
        }
        window.attributes = layoutParams
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The result is null only when the intent itself is null; a missing extra gives chapter 0,
        // which is then applied.
        val idChapter = intent?.getIntExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0)
        Timber.tag("aaa").d("recreate on new intent $idChapter")
        if (idChapter != null) {
            // Only the chapter id is updated here; the story id and the other extras from the
            // first launch stay as they were.
            mReaderViewModel.chapterId = idChapter
            mChapterId = idChapter
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The view model is told about the back step, with this class's simple name, before the
        // activity finishes and plays its exit animation.
        mReaderViewModel.backward(this.javaClass.simpleName)
        finish()
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_slide_out_left_to_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through onBackPressed so the same view model notice and animation apply.
            android.R.id.home -> onBackPressed()
            R.id.action_table_content -> actionOpenTableContent()
            R.id.action_font_size -> actionFontSize()
            // Both items share one handler, which decides between add and remove from mIsBookmark.
            R.id.action_bookmark, R.id.remove_bookmark_menu_btn -> actionBookmark()
            R.id.action_report -> actionReport()
            R.id.action_report_issue -> actionSendEmail()
            R.id.action_share -> actionShare()
            R.id.action_fav -> actionFavorite()
            R.id.action_unfav -> actionUnFavorite()
        }
        // The superclass result is returned whether or not a case above handled the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (download) {
            menuInflater.inflate(R.menu.menu_reader_offline, menu)
        } else {
            menuInflater.inflate(R.menu.menu_reader_v2, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each pair of items is shown in turn, one hidden while the other shows; findItem gives null
     * for items the inflated menu lacks, and the safe calls skip those.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_bookmark)?.also {
            it.isVisible = !mIsBookmark
        }
        menu?.findItem(R.id.remove_bookmark_menu_btn)?.also {
            it.isVisible = mIsBookmark
        }
        menu?.findItem(R.id.action_fav)?.also {
            it.isVisible = !mIsFavorite
        }
        menu?.findItem(R.id.action_unfav)?.also {
            it.isVisible = mIsFavorite
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // 201: result of the table of contents screen
        if (requestCode == RequestCode.ACTIVITY_RESULT_TABLE_CONTENT) {
            // A missing extra falls back to the current chapter, or 0 when mChapterId is null. For
            // example, reading chapter 5 and picking 8 leads to a chapter change, while picking 5
            // does nothing.
            val chapterId = data?.getIntExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", mChapterId
                    ?: 0) ?: mChapterId
            if (mChapterId != chapterId) {
                Timber.d("Change chapter $mChapterId to $chapterId.")
                // Once the chapter list has loaded, the activity is started again through
                // starterIntent with FLAG_ACTIVITY_CLEAR_TOP; otherwise only the view model's
                // chapter id changes.
                if (mReaderViewModel.chapterListDB.value != null) {
                    startActivity(NovelReaderActivity.starterIntent(this@NovelReaderActivity, mReaderViewModel.storyId, chapterId ?: 0,0.0f,Recommended.None).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })
                } else {
                    mReaderViewModel.chapterId = chapterId?:0
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The story header is saved as the Gson JSON made in the story observer, and null ids are
        // written as 0.
        outState.putString(BUNDLE_JSON_STORY_HEADER, jsonStoryHeader)
        outState.putString(BUNDLE_CHAPTER_TITLE, mChapterTitle)
        outState.putInt(BUNDLE_CHAPTER_ID, mChapterId ?: 0)
        outState.putInt(BUNDLE_STORY_ID, mStoryId ?: 0)

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // This runs after onCreate, so these values replace the ids that onCreate read from the
        // intent.
        jsonStoryHeader = savedInstanceState?.getString(BUNDLE_JSON_STORY_HEADER, null)
        mChapterTitle = savedInstanceState?.getString(BUNDLE_CHAPTER_TITLE, null)
        mChapterId = savedInstanceState?.getInt(BUNDLE_CHAPTER_ID, 0)
        mStoryId = savedInstanceState?.getInt(BUNDLE_STORY_ID, 0)

        super.onRestoreInstanceState(savedInstanceState)
    }

    /** Private methods */

    private fun initInstances() {
        // Wires the pack tab, the status bar component and the report view model.
        Timber.d("initInstances")

        componentStatusBarApplication.setTypeStatusBar(0)

        componentTabUpdateDownloadPack.setOnCloseTabUpdateDownloadPackListener(View.OnClickListener {
            // Records the close in the view model before hiding the tab.
            mTapUpdateDownloadPackViewModel.isCloseTab = true
            componentTabUpdateDownloadPack.visibility = View.GONE
        })

        componentTabUpdateDownloadPack.setOnClickTabUpdateDownloadPackListener(View.OnClickListener {
            // Opens the pack screen for the current story with mPackId, which may already hold the
            // value from the pack check.
            val novelPackIntent = Intent(this@NovelReaderActivity, NovelPackActivity::class.java)
            novelPackIntent.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", mStoryId)
            novelPackIntent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", mPackId)
            startActivity(novelPackIntent)
        })

        // Novel Report ViewModel
        novelReportViewModel = ViewModelProvider(this).get(NovelReportViewModel::class.java)

        /**
         * Observers
         */
        novelReportViewModel.eventSendNovelReportReason.observe(this, Observer {
            // Each report result message is shown as a snackbar on the layout root.
            Snackbar.make(rootView, it, Snackbar.LENGTH_SHORT).show()
        })
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getInstance().context)
    }

    private fun subscribeReaderView() {
        Timber.d("subscribeReaderView")
        // Null stories are ignored. The header is turned into JSON so it can be written to history
        // and saved in the instance state.
        mReaderViewModel.story.observe(this, Observer { story ->
            if (story != null) {
                mStoryHeader = story
                jsonStoryHeader = Gson().toJson(mStoryHeader?.header)
                invalidateOptionsMenu()
                setHistory()
            }
        })
        // A null chapter clears the title and id, which makes setHistory return early.
        mReaderViewModel.chapter.observe(this, Observer { chapterItem ->
            mChapterHeader = chapterItem
            mChapterTitle = chapterItem?.title
            mChapterId = chapterItem?.id
            // Passes this class's simple name to the view model on every chapter emission.
            mReaderViewModel.historyStackManipulated(this.javaClass.simpleName)
            setHistory()
        })
        // The menu is rebuilt only when the value differs from the current flag, and null counts
        // as false.
        mReaderViewModel.getIsBookMarked().observe(this, Observer {
            if (it != mIsBookmark) {
                mIsBookmark = it ?: false
                invalidateOptionsMenu()
            }
        })
        mReaderViewModel.getIsFavorite().observe(this, Observer {
            if (it != mIsFavorite) {
                mIsFavorite = it ?: false
                invalidateOptionsMenu()
            }
        })
        // Null or empty messages are skipped.
        mReaderViewModel.responseMessageLiveData.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                Snackbar.make(rootView, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        // Null counts as false, and the menu is rebuilt on every emission.
        mReaderViewModel.loading.observe(this, Observer {
            Timber.tag("aaa").i("observe loading $it")
            mIsFavoriteRequestInProcess = it ?: false
            invalidateOptionsMenu()
        })

        // The pack check result goes to the tab view model, and its pack id replaces mPackId, with
        // null giving 0.
        mReaderViewModel.checkPackItemDaoLiveData.observe(this, Observer { checkPackItemDao ->
            mTapUpdateDownloadPackViewModel.checkPackItemDao = checkPackItemDao
            mPackId = checkPackItemDao?.packId ?: 0
        })

        // Null leaves the status bar as it is.
        mReaderViewModel.isShowStatusBarInternet.observe(this, Observer {
            if (it != null) {
                if (it) {
                    componentStatusBarApplication.show()
                } else {
                    componentStatusBarApplication.hide()
                }
            }
        })

        // Each emission opens a new dialog that has only an OK button.
        mReaderViewModel.showDialogErrorMessage.observe(this, Observer { errorMessage ->
            AlertDialog.Builder(this@NovelReaderActivity, R.style.DDNormalDialog)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        })

    }

    private fun subscribeSettingNovel() {
        Timber.d("subscribeSettingNovel")
        mSettingViewModel.theme.observe(this, Observer { theme ->
            if (theme != null) {
                // After recreate the view model survives and hands its last theme to the new
                // observer. Returning here when that theme equals the one worked out from the
                // config stops a second recreate.
                if (theme == mTheme) return@Observer
                mTheme = theme
                mReaderViewModel.theme = mTheme
                recreate()
            }
        })

        mSettingViewModel.requestPermission.observe(this, Observer {
            // An empty string means no request, and only the "open.dialog.permission.setting"
            // value opens the dialog; any other text is ignored.
            when(it?.isEmpty()!!){
                true -> {}
                false -> {
                    when(it) {
                        "open.dialog.permission.setting" -> {
                            showRequestPermissionWriteSettingDialog()
                        }
                    }
                }
            }
        })
    }

    private fun subscribeTabUpdateDownloadPack(){
        Timber.d("subscribeTabUpdateDownloadPack")
        mTapUpdateDownloadPackViewModel.visibilityTabUpdateDownloadPack.observe(this, Observer {
            // The emitted string decides which tab, if any, is shown; see
            // setUpViewTabUpdateDownload.
            setUpViewTabUpdateDownload(it)
        })
    }

    private fun subscribeFullScreenReader(actionBar: ActionBar?) {
        Timber.d("subscribeFullScreenReader")
        mFullScreenViewModel.eventFullScreenLiveData.observe(this, Observer {
            // The bar is shown only when hidden and the event is true, and hidden only when
            // showing and the event is false, so repeated values do nothing.
            if (!actionBar!!.isShowing && it!!) {
                Timber.d("Action bar show.")
                actionBar.show()
            } else if (actionBar.isShowing && !it!!) {
                Timber.d("Action bar hide.")
                actionBar.hide()
            }
        })
    }

    private fun actionSendEmail() {
        // Returns without any message when no reader fragment is attached.
        val readerFragment = getReaderFragment() ?: return

        // Each debug entry is cut to at most 10000 characters
        val debugText = StringBuilder()
        // A blank line follows each entry. An entry of 12000 characters contributes only its first
        // 10000.
        for (debugString in (readerFragment as DebugInfoProvider).getDebugStringList()) {
            debugText.append(if (debugString.length > 10000) debugString.subSequence(0, 10000) else debugString)
            debugText.append("\n\n")
        }
        val debugFlow = debugText.toString()

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            // The message/rfc822 type is the usual way to ask the chooser for email apps.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.support_email)))
            putExtra(Intent.EXTRA_SUBJECT, "DEBUG SENDED: " + resources.getString(R.string.app_name) + " [Android] [version 2.4.16]")
            // The token lines carry no token values: the refresh token shows only as empty or
            // exist, and the access token only as the y, n or --- from checkToken.
            putExtra(Intent.EXTRA_TEXT, "ข้อมูลด้านล่างใช้สำหรับการหาสาเหตุของปัญหานิยายอ่านไม่ได้ กรุณาอย่าลบ \n\n\n\n" +
                    AppDebug.getDebugingUserInfo(AppContextHolder.getInstance().context) +
                    "\n----------------------------------------\n " +

                    "rmtd : ${DebugLogUtils.isRequiredMemberTokenDebug}" + "\n" +
                    "ted : ${DebugLogUtils.isTokenEmptyDebug}" + "\n" +
                    "type : ${getTypeDebug()}" + "\n" +
                    "ltn : ${DebugLogUtils.isLoadTokenEmpty}" + "\n" +
                    "rft2 : ${DebugLogUtils.refreshToken.isNullOrEmpty().let { if (it) "empty" else "exist" }}" + "\n" +
                    "at2 : ${checkToken()}" +"\n" +

                    "-------------------------------------------\n" +
                    "$debugFlow\n")
        }

        try {
            startActivity(Intent.createChooser(sendIntent, "ส่ง E-mail เพื่อช่วยทีมงานตรวจสอบปัญหาการอ่านนิยาย"))
        } catch (e: ActivityNotFoundException) {
            // Shown when no app can take the send intent.
            Toast.makeText(this, "ไม่มี Application สำหรับส่ง E-mail", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getTypeDebug(): String {
        // Maps the load type to "0" or "1", and any other value, null included, to "empty".
        return when(DebugLogUtils.loadTypeDebug){
            "CLIENT_CREDENTIAL" -> "0"
            "MEMBER" -> "1"
            else -> "empty"
        }
    }
    private fun checkToken(): String {
        // When logged in, gives y if the debug access token equals the user's stored token and n
        // if not; when logged out, gives ---.
        return if (DDUser.getInstance().isLogin) {
            (DebugLogUtils.accessToken == DDUser.getInstance().storeToken).let { if (it) "y" else "n" }
        } else {
            "---"
        }
    }

    private fun actionOpenTableContent() {
        // The chosen chapter comes back through onActivityResult under this request code.
        startActivityForResult(ContentTableActivity.starterIntent(this, mReaderViewModel.storyId, mReaderViewModel.chapterId), RequestCode.ACTIVITY_RESULT_TABLE_CONTENT)
    }

    private fun actionBookmark() {
        // Blocks bookmarking until both the story and the chapter title have arrived.
        if (mStoryHeader == null || mChapterTitle == null) {
            Toast.makeText(this, R.string.text_bookmark_loading, Toast.LENGTH_SHORT).show()
            return
        }

        // The toast appears, and the view model's flag flips to the opposite value, only when
        // BookmarkCompat reports success; a failure changes nothing.
        val isUpdateSuccessful = if (mIsBookmark) {
            val r = BookmarkCompat.remove(mReaderViewModel.storyId, mReaderViewModel.chapterId)
            if (r) Toast.makeText(this, R.string.text_bookmark_remove_success, Toast.LENGTH_SHORT).show()
            r
        } else {
            // The reader fragment must implement ProgressProvider. Missing titles and thumbnails
            // are stored as empty strings.
            val progress = (getReaderFragment() as NovelReaderActivity.ProgressProvider).progress
            val r = BookmarkCompat.create(mReaderViewModel.storyId, mReaderViewModel.chapterId, mReaderViewModel.storyHeader?.value?.header?.title
                    ?: "", mReaderViewModel.chapterContent?.value?.title
                    ?: "", mReaderViewModel.storyHeader?.value?.header?.thumb
                    ?: "", progress)
            if (r) Toast.makeText(this, R.string.text_bookmark_save_success, Toast.LENGTH_SHORT).show()
            r
        }

        if (isUpdateSuccessful) {
            mReaderViewModel.updateBookmark(!mIsBookmark)
        }
    }

    private fun actionReport() {
        // The single dialog instance is reused, so the visibility check stops it being shown twice
        // at once.
        if (!isFinishing
                && !mNovelReportDialogFragment.isVisible) {
            mNovelReportDialogFragment.show(supportFragmentManager, TAG_FRAGMENT_REPORT)
        }
    }

    private fun actionFontSize() {
        // Same single-instance guard as actionReport, applied to the settings dialog.
        if (!isFinishing
                && !mSettingDialogFragment.isVisible) {
            mSettingDialogFragment.show(supportFragmentManager, TAG_FRAGMENT_SETTING)
        }
    }

    private fun actionShare() {
        // The share event is logged even when the story header is not loaded and nothing is
        // shared.
        DDLogEvent.instance.sendEventShare("reader", mReaderViewModel.storyId.toString())
        mReaderViewModel.storyHeader?.value?.also {
            // The same novel URL goes in both subject and text, and the story description is used
            // as the title.
            val txt = Novel.getNovelURL(it, mReaderViewModel.chapterId)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, txt)
                putExtra(Intent.EXTRA_TEXT,txt)
                putExtra(Intent.EXTRA_TITLE, mStoryHeader?.header?.description)
            }
            startActivity(Intent.createChooser(shareIntent, "Share นิยายเรื่องนี้"))
        }
    }

    private fun setUpViewTabUpdateDownload(type: String?){
        Timber.d("Type tab : $type")
        // "tab-update" and "tab-download" show the tab with their pack status, and any other
        // value, null included, hides it.
        when(type){
            "tab-update" -> {
                componentTabUpdateDownloadPack.setStatusPack("PACK_UPDATE")
                componentTabUpdateDownloadPack.visibility = View.VISIBLE
            }

            "tab-download" -> {
                componentTabUpdateDownloadPack.setStatusPack("PACK_DOWNLOAD")
                componentTabUpdateDownloadPack.visibility = View.VISIBLE
            }
            else -> componentTabUpdateDownloadPack.visibility = View.GONE
        }
    }

    private fun getReaderFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MAIN)
    }

    /**
     * The first child of the content frame, which is the inflated layout root, used as the
     * snackbar anchor.
     */
    private val rootView: View
        get() = (this.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    /**
     * These getters look the view up on every access instead of caching it.
     */
    private val componentStatusBarApplication: ComponentStatusBarApplication get() = findViewById(R.id.componentStatusBarApplication)
    private val componentTabUpdateDownloadPack: ComponentTabUpdateDownloadPack get() = findViewById(R.id.componentTabUpdateDownloadPack)

    private fun setHistory() {
        // Called from both the story and the chapter observers, so whichever of the two arrives
        // second writes the history entry.
        if (jsonStoryHeader == null
                || mChapterTitle == null) return

        History.getInstance().also {
            it.poke(mReaderViewModel.storyId, jsonStoryHeader, mReaderViewModel.chapterId, mChapterTitle, false)
        }
    }

    /** Interfaces and implementation */

    interface ProgressProvider {
        /**
         * Reading progress that the reader fragment supplies; actionBookmark casts the fragment to
         * this interface and stores the value in a new bookmark.
         */
        val progress: Float
    }

    override fun onPositiveButtonClickReportDialog(reasonText: String) {
        // Sends the reason with the current ids; the outcome comes back as the snackbar observed
        // in initInstances.
        novelReportViewModel.sendNovelReportReason(mReaderViewModel.storyId, mReaderViewModel.chapterId, reasonText)
    }

    /**
     * Built on the first request and reused after that.
     */
    private var requestPermissionDialogFragment : RequestPermissionDialogFragment? = null

    private fun showRequestPermissionWriteSettingDialog(){
        requestPermissionDialogFragment = if(requestPermissionDialogFragment == null){
            RequestPermissionDialogFragment.Builder()
                    .setTitle(R.string.request_permission_write_setting_title)
                    .setMessage(R.string.request_permission_write_setting_message)
                    .setTextPositive(R.string.request_permission_write_setting_btn_positive)
                    .setTextNegative(R.string.request_permission_btn_negative_default)
                    .build()
        } else{
            requestPermissionDialogFragment
        }
        requestPermissionDialogFragment?.show(supportFragmentManager,"request_write_setting")
        // Reset to empty so that a value handed again to a new observer, for example after
        // recreate, does not reopen the dialog.
        mSettingViewModel.setRequestPermission("")
    }

    override fun OnRequestPermissionPositiveButtonClick() {
        Tells.toasting(this, "กำลังเปิด \"การเปลี่ยนแปลงตั้งค่าระบบ\"...")
        // The write-settings screen exists only from API 23, so older devices get the toast alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivity(
                    Intent (Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + packageName)
                    ))
        }
    }

    override fun OnRequestPermissionNegativeButtonClick() {
        Tells.toasting(this,getString(R.string.request_permission_write_setting_alert))
    }

    companion object {

        /** Private fields */
        private const val BUNDLE_JSON_STORY_HEADER = "BUNDLE_JSON_STORY_HEADER"
        /**
         * Keys used only by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val BUNDLE_CHAPTER_TITLE = "BUNDLE_CHAPTER_TITLE"
        private const val BUNDLE_CHAPTER_ID = "BUNDLE_CHAPTER_ID"
        private const val BUNDLE_STORY_ID = "BUNDLE_STORY_ID"

        /**
         * The main tag is used both to add the reader fragment and to find it again; the other two
         * name the dialog transactions.
         */
        const val TAG_FRAGMENT_MAIN = "fragment.reader"
        const val TAG_FRAGMENT_SETTING = "fragment.setting"
        const val TAG_FRAGMENT_REPORT = "fragment.report"

        /**
         * For normal reading; onCreate reads the recommended flag from this intent.
         */
        fun starterIntent(context: Context, storyId: Int, chapterId: Int = 0, position: Float = 0.0f, recommend: Recommended = Recommended.None): Intent {
            return Intent(context, NovelReaderActivity::class.java).apply {

                putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyId)
                putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", chapterId)
                putExtra("com.ixvotix.apps.EXTRA_POSITION", position)
                putExtra("com.ixvotix.apps.EXTRA_RECOMMENDED_FLAG", recommend)
            }
        }

        /**
         * For pack or offline reading; the download flag and pack id are read in onCreate.
         */
        fun starterIntent(context: Context, storyId: Int, chapterId: Int = 0, packId : Int = 0, download: Boolean = false): Intent {
            return Intent(context, NovelReaderActivity::class.java).apply {

                putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyId)
                putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", chapterId)
                putExtra("com.ixvotix.apps.EXTRA_DOWNLOAD_FLAG", download)
                putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
            }
        }
    }

    private fun subscribeFavoriteViewModel () {
        // Handled the same way as the reader view model's favorite flag: the menu is rebuilt only
        // on a change, and null counts as false.
        mFavoriteViewModel.eventFavoriteMenuChange.observe (this, Observer {
            if (it != mIsFavorite) {
                mIsFavorite = it ?: false
                invalidateOptionsMenu()
            }
        })
    }

    private fun actionFavorite() {
        // The click event is logged only when the remote config value is "overflowMenu". The menu
        // items swap only once the favorite LiveData emits.
        if (DDRemoteConfig.instance.favoriteReaderConfig == "overflowMenu") {
            DDLogEvent.instance.sendEventFavoriteReaderClicked()
        }
        mReaderViewModel.updateFavorite(mReaderViewModel.storyId, true)
    }

    private fun actionUnFavorite() {

        // Unlike actionFavorite, no analytics event is sent.
        mReaderViewModel.updateFavorite(mReaderViewModel.storyId, false)
    }

    private lateinit var novelReportViewModel : NovelReportViewModel
    /**
     * Both dialogs are created with the activity and reused for every show.
     */
    private val mSettingDialogFragment = NovelSettingsDialogFragment()
    private val mNovelReportDialogFragment = NovelReportDialog.newInstance()
}
