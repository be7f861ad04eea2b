/*
 * Hosts a Readium EPUB navigator as a child fragment and wires the reader screen around it: menu
 * actions, bookmark feedback, appearance and brightness, swipe-out navigation to the series
 * screen, and results that come back from that screen. Setup depends on
 * model.checkIsPublicationInitialized(). When it is true, initReader installs a navigator factory
 * before super.onCreate, onCreateView adds the navigator and builds epubReaderSettings, and
 * onResume applies the appearance. When it is false, a dummy factory is installed and the fragment
 * removes itself. The reading position survives view recreation: onDestroyView stores the
 * navigator's locator in CurrentLocatorViewModel, and setUpEpubReaderSettings goes back to it when
 * the fragment is rebuilt from saved state.
 */
package com.ixvotix.apps.ui.ebookepub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.EbookSettingsDialogFragment
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.ebookepub.bookmarks.EpubBookmarkViewModel
import com.ixvotix.apps.ui.ebookseries.EbookSeriesAction
import com.ixvotix.apps.ui.ebookseries.EbookSeriesActivity
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesListType
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import app.announcement.RequestPermissionDialogFragment
import app.reader.ReaderSettings
import analytics2.setScreenBrightness
import analytics2.showToast
import com.ixvotix.ebook_epub.reader.VisualReaderInitData
import org.readium.r2.shared.ReadiumCSSName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.readium.r2.navigator.Navigator
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.pager.R2EpubPageFragment
import org.readium.r2.navigator.pager.R2PagerAdapter
import org.readium.r2.navigator.pager.R2ViewPager
import timber.log.Timber

/**
 * Passed as the listener to the navigator factory in initReader, and implements the permission
 * dialog listener so the write-settings dialog's button clicks arrive here.
 */
class EpubReaderFragment : EpubReaderFragmentBase(),
    EpubNavigatorFragment.Listener, RequestPermissionDialogFragment.RequestPermissionListener {

    /**
     * Set in setUpNavigator from the child fragment added under the navigator tag;
     * navigatorFragment holds the same object cast to its concrete type. Both stay unset when no
     * publication is initialized, so any code that reads them must sit behind that check.
     */
    override lateinit var navigator: Navigator
    lateinit var navigatorFragment: EpubNavigatorFragment
    private val bookmarkViewModelLazy by viewModels<EpubBookmarkViewModel>()
    /**
     * Outlives the view, which lets onDestroyView store the locator and setUpEpubReaderSettings
     * read it back after the view is recreated.
     */
    private val settingsViewModelLazy by viewModels<CurrentLocatorViewModel>()
    private lateinit var ebookEpubSettingDialog: EbookSettingsDialogFragment
    /**
     * Built on first use and then reused, so every permission event shows the same dialog
     * instance.
     */
    private val settingsDialogLazy by lazy {
        createSettingsDialog()
    }
    /**
     * Assigned inside the coroutine in setUpEpubReaderSettings from the hosting
     * EpubReaderActivity's binding.
     */
    private lateinit var pageSeekbar: ComponentEpubPageSeekbar
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Refreshed from AccessibilityManager on every resume in setUpAppearance.
     */
    private var touchExplorationEnabled = false
    /**
     * Created in setUpEpubReaderSettings; setUpAppearance attaches the navigator's resource pager
     * to it on each resume.
     */
    lateinit var epubReaderSettings: ReadiumUserSettings
    /**
     * Set only by closeFragment, so onDestroy notifies the activity when the fragment removed
     * itself and not on an ordinary destroy.
     */
    private var fragmentRemoved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because the child fragment manager restores saved child
        // fragments there and needs the navigator factory in place to construct
        // EpubNavigatorFragment again.
        initReader()
        // Registration has to happen while the fragment is being created, before it is started, or
        // registerForActivityResult throws.
        registerActivityResultLauncher()
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both observers are bound to viewLifecycleOwner, so each new view registers fresh
        // observers and the old ones end with the old view.
        observeBookmarkEvents()
        observeWriteSettingEvent()
        // Without a loaded publication the base view is returned with no navigator, and onResume
        // then removes the fragment.
        if(model.checkIsPublicationInitialized()){
            setUpNavigator()
            setUpEpubReaderSettings(savedInstanceState)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if(model.checkIsPublicationInitialized()){
            // Relies on navigatorFragment and epubReaderSettings, which onCreateView sets under
            // the same check.
            setUpAppearance()
        } else {
            closeFragment()
        }
    }

    override fun onDestroyView() {
        if(model.checkIsPublicationInitialized()){
            // Stored before super.onDestroyView, while the navigator child is still attached.
            settingsViewModelLazy.currentLocator = navigatorFragment.currentLocator.value
        } else {
            Timber.tag("TAG_EPUB").d("EpubReaderFragment onDestroyView failed")
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The as? cast yields null for an activity that is not a FragmentDestroyListener, and then
        // no call is made.
        if (fragmentRemoved) {
            (requireActivity() as? FragmentDestroyListener)?.onFragmentDestroyed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionBookmark) {
            // The result comes back through eventInsertBookmarkSuccess or
            // eventInsertBookmarkFailed, which observeBookmarkEvents turns into toasts. bookId is
            // narrowed with toInt().
            bookmarkViewModelLazy.insertEpubBookmark(
                model.bookId.toInt(),
                model.ebookType,
                model.publication,
                navigator.currentLocator.value
            )
        } else if (item.itemId == R.id.actionReaderSetting) {
            showReaderSettingsDialog()
        } else if (item.itemId == R.id.actionTableContent) {
            // initReader subscribed handleReaderEvent to this channel, so Close leads to
            // model.getCurrentChapterLocation(navigator).
            model.fragmentChannel.send(EbookEpubReaderViewModel.FragmentEvent.Close)
        } else {
            // Unknown item ids return false, which leaves them to the activity or other fragments.
            return false
        }
        return true
    }

    /**
     * Declining only shows an explanatory toast; nothing else changes.
     */
    override fun OnRequestPermissionNegativeButtonClick() {
        requireActivity().showToast(
            getString(R.string.request_permission_write_setting_alert)
        )
    }

    override fun OnRequestPermissionPositiveButtonClick() {
        // ACTION_MANAGE_WRITE_SETTINGS exists from API 23; on older versions the tap does nothing.
        // The package URI opens the screen for this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:${requireContext().packageName}")
            )
            startActivity(intent)
        }
    }

    private fun registerActivityResultLauncher() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            run {
                Timber.tag("TAG_EBOOK").d("ActivityResult:${result.data}")
                // Results other than RESULT_OK, and results without data, are ignored.
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val intent = result.data
                    // A missing flag reads as false, so a plain OK result falls through to the
                    // page branch below.
                    if (intent?.getBooleanExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", false) == true) {
                        // the ebook series screen asked the reader to close and open another screen
                        val action = intent.getIntExtra(
                            "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES", 0
                        )
                        // The action extra defaults to 0; a value that matches none of the four
                        // branches does nothing.
                        if (action == EbookSeriesAction.ACTION_OPEN_EBOOK_COVER.value) {
                            val novelId = intent.getIntExtra(
                                "com.ixvotix.apps.EXTRA_NOVEL_ID", 0
                            )
                            val ebookId = intent.getIntExtra(
                                "com.ixvotix.apps.EXTRA_EBOOK_ID", 0
                            )
                            // A missing title becomes an empty string.
                            val ebookTitle: String = intent.getStringExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE") ?: ""
                            openEbookCover(novelId, ebookId, ebookTitle)
                        } else if (action == EbookSeriesAction.ACTION_OPEN_NOVEL_COVER.value) {
                            val novelId = intent.getIntExtra(
                                "com.ixvotix.apps.EXTRA_NOVEL_ID", 0
                            )
                            openNovelCover(novelId)
                        } else if (action == EbookSeriesAction.ACTION_OPEN_WRITER_NOVEL.value) {
                            val userId = intent.getIntExtra(
                                "com.ixvotix.apps.EXTRA_USER_ID", 0
                            )
                            openWriterNovelList(userId)
                        } else if (action == EbookSeriesAction.ACTION_OPEN_SEE_ALL.value) {
                            val title: String = intent.getStringExtra(
                                "com.ixvotix.apps.EXTRA_TITLE"
                            ) ?: ""
                            val type: String = intent.getStringExtra(
                                "com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO"
                            ) ?: ""
                            val ebookType: String = intent.getStringExtra(
                                "com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO"
                            ) ?: ""
                            // The id comes from the extra that matches the list type: similar
                            // lists read the ebook id and series lists read the novel id, each
                            // falling back to getId() when the extra is absent. Any other type
                            // gives 0, and openEbookSeriesSeeAll then puts no id in its intent.
                            val id = if (ebookType == EbookSeriesListType.EBOOK_SIMILAR_LIST.value) {
                                intent.getIntExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", getId())
                            } else if (ebookType == EbookSeriesListType.EBOOK_SERIES_LIST.value) {
                                intent.getIntExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", getId())
                            } else 0
                            openEbookSeriesSeeAll(title, type, id)
                        }
                    } else {
                        // Without the finish flag the result carries a destination page, which
                        // defaults to 1 and is passed to model.onFinishEpubReader.
                        val selectedPage: Int = intent?.getIntExtra(
                            "com.ixvotix.apps.EXTRA_DESTINATION_NUMBER", 1
                        ) ?: 1
                        model.onFinishEpubReader(selectedPage)
                    }
                }
            }
        }
    }

    /**
     * Reads ReaderSettings on every call; setUpAppearance calls it on each resume, so changes made
     * elsewhere are applied.
     */
    private fun updateScreenBrightness() {
        // -1 hands the brightness back to the system
        requireActivity().setScreenBrightness(
            if (ReaderSettings.getInstance().isUseSystemBrightness) -1.0f
            else ReaderSettings.getInstance().screenBrightness
        )
    }

    private fun initReader() {
        if (model.checkIsPublicationInitialized()) {
            // The cast and checkNotNull throw if the init data is not a VisualReaderInitData or
            // has no base URL.
            val readerData = model.readerInitData as VisualReaderInitData
            val baseUrl = checkNotNull(readerData.baseUrl).toString()
            // The factory builds EpubNavigatorFragment from the publication, base URL and starting
            // location, with this fragment as listener. Installing it as fragmentFactory means
            // both setUpNavigator and state restore create the navigator through it.
            val epubNavigatorFactory = EpubNavigatorFragment.createFactory(
                publication,
                baseUrl,
                readerData.initialLocation,
                this
            )
            childFragmentManager.fragmentFactory = epubNavigatorFactory
            // Each FragmentEvent sent on the model's channel goes to handleReaderEvent, with this
            // fragment passed as the subscription's owner.
            model.fragmentChannel.receive(this) { handleReaderEvent(it) }
        } else {
            // Gives the child fragment manager a factory even without a publication; the fragment
            // then removes itself.
            childFragmentManager.fragmentFactory = EpubNavigatorFragment.createDummyFactory()
            closeFragment()
        }
    }

    /**
     * This fragment implements RequestPermissionDialogFragment.RequestPermissionListener to
     * receive the dialog's button callbacks.
     */
    private fun createSettingsDialog(): RequestPermissionDialogFragment {
        return RequestPermissionDialogFragment.Builder()
            .setTitle(R.string.request_permission_write_setting_title)
            .setMessage(R.string.request_permission_write_setting_message)
            .setTextPositive(R.string.request_permission_write_setting_btn_positive)
            .setTextNegative(R.string.request_permission_btn_negative_default)
            .build()
    }

    private fun openEbookSeries(ebookId: Int) {
        val intent = Intent(requireContext(), EbookSeriesActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE", model.ebookType.type)
        // Started through activityResultLauncher so the series screen's answer returns to the
        // callback set up in registerActivityResultLauncher. Unlike the other open methods, this
        // one keeps the reader activity running.
        activityResultLauncher.launch(intent)
    }

    private fun openEbookCover(novelId: Int, ebookId: Int, ebookTitle: String) {
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", ebookTitle)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireActivity().startActivity(intent)
        // The reader activity finishes right after starting the cover, so the cover takes its
        // place.
        requireActivity().finish()
    }

    private fun openNovelCover(novelId: Int) {
        val intent = NovelCoverContentActivity.starterIntent(
            requireContext(),
            novelId
        )
        // The two flags are separate bits, so + gives the same value as or.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    private fun openEbookSeriesSeeAll(novelTitle: String, type: String, id: Int) {
        val intent = Intent(requireActivity(), EbookSeriesSeeAllActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", novelTitle)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO", type)
        intent.putExtra("com.ixvotix.apps.EXTRA_IS_FIRST_NESTED", true)
        // Only the id that matches the list type is added; for any other type no id extra is sent.
        if (type == EbookSeriesListType.EBOOK_SIMILAR_LIST.value) {
            intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
        } else if (type == EbookSeriesListType.EBOOK_SERIES_LIST.value) {
            intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    private fun openWriterNovelList(userId: Int) {
        val intent = Intent(requireActivity(), WriterNovelListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
        intent.putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    private fun setUpAppearance() {
        // epubReaderSettings was created in onCreateView, and this call runs on every resume.
        epubReaderSettings.apply {
            resourcePager = navigatorFragment.resourcePager
        }
        val accessibilityManager =
            requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled

        // With touch exploration on, scroll mode is forced: the preference is written and saved,
        // then after 500 ms of resumed time the scroll CSS is applied to the view.
        // launchWhenResumed suspends the wait while the fragment is not resumed.
        if (touchExplorationEnabled) {
            navigatorFragment.preferences.edit().putBoolean("scroll", true).apply()
            epubReaderSettings.saveChanges()
            lifecycleScope.launchWhenResumed {
                delay(500)
                epubReaderSettings.updateViewCSS("scroll")
            }
        } else {
            // Books whose style is cjk-vertical keep the scroll entry in the publication's UI
            // preset; all other books have it removed.
            if (publication.cssStyle != "cjk-vertical") {
                publication.userSettingsUIPreset.remove(ReadiumCSSName.ref("scroll"))
            }
            // Without touch exploration, each resume turns publisher defaults off and resets
            // letter spacing, page margin and line height to their defaults.
            epubReaderSettings.apply {
                setPublisherDefault(false)
                setLetterSpacingDefault()
                setPageMarginDefault()
                setLineHeightDefault()
            }
        }

        // Runs on every resume and sets the pager's swipe-out listener again.
        observeSwipeListener()

        updateScreenBrightness()

    }

    private fun setUpEpubReaderSettings(savedInstanceState: Bundle?) {
        epubReaderSettings = ReadiumUserSettings(
            navigatorFragment.preferences, requireActivity()
        )
        // Runs on the navigator's lifecycle scope; the block runs again each time the navigator
        // reaches STARTED, reapplying the stored background.
        navigatorFragment.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it keeps its value when the block restarts.
            var locatorRestored = false
            navigatorFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The stored appearance indexes the three colours below, so it must be 0, 1 or 2;
                // the default is 0. For example, a stored 2 selects the third colour and calls
                // model.onChangeReaderColorMode(2).
                val pagePosition =
                    navigatorFragment.preferences.getInt(
                        "appearance",
                        0
                    )
                val backgroundsColors: List<String> = mutableListOf(
                    "#ffffff",
                    "#faf4e8",
                    "#1f1f1f"
                )
                navigatorFragment.resourcePager.setBackgroundColor(
                    Color.parseColor(
                        backgroundsColors[pagePosition]
                    )
                )
                model.onChangeReaderColorMode(pagePosition)

                // The position saved in onDestroyView is restored only once, when the fragment is
                // recreated from saved state.
                if (savedInstanceState != null && !locatorRestored) {
                    locatorRestored = true
                    val lastLocator = settingsViewModelLazy.currentLocator
                    if (lastLocator != null) {
                        // Jumps back to the locator saved in onDestroyView, with animation turned
                        // on by the second argument; nothing happens if none was saved.
                        navigator.go(lastLocator, true)
                    }
                }
            }
            pageSeekbar = (requireActivity() as EpubReaderActivity).binding.componentEpubPageSeekbar
        }

    }

    private fun observeSwipeListener() {
        navigatorFragment.resourcePager.setOnSwipeOutListener(object :
            R2ViewPager.OnSwipeOutListener {
            override fun onSwipeOutAtBottom() {
                // In scroll mode, the series screen opens only when the web view is scrolled to
                // the end, meaning scrollY equals contentHeight minus height. With contentHeight
                // 3000 and height 800, scrollY must be exactly 2200.
                if (epubReaderSettings.getScrollingMode()) {
                    navigatorFragment.resourcePager.apply {
                        val currentFragment =
                            (adapter as R2PagerAdapter).currentFragment as? R2EpubPageFragment
                        currentFragment?.webView?.apply {
                            if (scrollY == contentHeight - height) {
                                openEbookSeries(model.ebookId)
                                requireActivity().overridePendingTransition(
                                    R.anim.animation_slide_in_bottom_to_top,
                                    R.anim.animation_zoom_out
                                )
                            }
                        }
                    }
                }
            }

            override fun onSwipeOutAtEnd() {

                // In paged mode, the series screen opens only when the current web view reports it
                // cannot scroll horizontally, with scrollX passed as the direction.
                if (!epubReaderSettings.getScrollingMode()) {
                    navigatorFragment.resourcePager.apply {
                        val currentFragment =
                            (adapter as R2PagerAdapter).currentFragment as? R2EpubPageFragment
                        currentFragment?.webView?.apply {
                            if (!canScrollHorizontally(scrollX)) {
                                openEbookSeries(model.ebookId)
                                requireActivity().overridePendingTransition(
                                    R.anim.animation_slide_in_right_to_left,
                                    R.anim.animation_zoom_out
                                )
                            }
                        }
                    }
                }
            }

            // Swipes out past the start or the top are ignored.
            override fun onSwipeOutAtStart() {
            }

            override fun onSwipeOutAtTop() {
            }

        })
    }

    private fun showWriteSettingDialog() {
        // Shows the single lazily built dialog under the tag request_write_setting.
        settingsDialogLazy.show(childFragmentManager, "request_write_setting")
    }

    private fun showReaderSettingsDialog() {
        // Builds a new dialog on each call. Its transaction is added to the back stack under
        // EPUB_SETTINGS, so Back pops it, and show() commits that transaction.
        ebookEpubSettingDialog = EbookSettingsDialogFragment.newInstance()
        val fragmentTransaction =
            childFragmentManager.beginTransaction()
                .also {
                    it.addToBackStack("EPUB_SETTINGS")
                }
        ebookEpubSettingDialog.show(fragmentTransaction, "EPUB_SETTINGS")
    }

    private fun observeWriteSettingEvent() {
        // The model decides when write permission is needed; each event shows the dialog.
        model.eventShowRequestPermissionWriteSettingDialog.observe(viewLifecycleOwner) {
            showWriteSettingDialog()
        }
    }

    private fun observeBookmarkEvents() {
        bookmarkViewModelLazy.eventInsertBookmarkSuccess.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                getString(R.string.bookmark_added),
                Toast.LENGTH_SHORT
            ).show()
        }

        // A failed insert shows the bookmark_exists text.
        bookmarkViewModelLazy.eventInsertBookmarkFailed.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                getString(R.string.bookmark_exists),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setUpNavigator() {
        val tag = getString(R.string.epub_navigator_tag)
        // Adds the navigator on first creation, or replaces one already restored under the tag, so
        // the instance in use always comes from the factory set in onCreate.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.commitNow {
                add(
                    R.id.fragmentReaderContainer,
                    EpubNavigatorFragment::class.java,
                    Bundle(), tag
                )
            }
        } else {
            childFragmentManager.commitNow {
                replace(
                    R.id.fragmentReaderContainer,
                    EpubNavigatorFragment::class.java,
                    Bundle(), tag
                )
            }
        }
        // commitNow ran the transaction synchronously, so the fragment can be found here right
        // away.
        this.navigator = childFragmentManager.findFragmentByTag(tag) as Navigator
        this.navigatorFragment = navigator as EpubNavigatorFragment
    }

    private fun closeFragment(){
        // commit is asynchronous, so removal happens later; fragmentRemoved is set now so
        // onDestroy will notify the activity.
        requireActivity().supportFragmentManager.commit {
            remove(this@EpubReaderFragment)
        }
        fragmentRemoved = true
    }

    private fun handleReaderEvent(event: EbookEpubReaderViewModel.FragmentEvent) {
        // Only Close is acted on; other events are ignored.
        if (event is EbookEpubReaderViewModel.FragmentEvent.Close) {
            model.getCurrentChapterLocation(navigator)
        }
    }

    companion object
}
