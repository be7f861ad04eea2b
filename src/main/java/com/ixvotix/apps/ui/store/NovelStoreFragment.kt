/*
 * Shows the novel store as a web page in a WebView and turns the links that page triggers into
 * native screens, dialogs, browsers or email. OverrideUrlWebViewClient and ProgressWebChromeClient
 * call back into this fragment: openDeepLink sorts app links by substring, and the page-start,
 * progress, finish and error callbacks drive the progress bar and the swipe-refresh spinner. The
 * URL to load is held in the activity-scoped NovelStoreViewModel, and loadData always loads it
 * with a freshly built auth header. A login result, a swipe refresh or the first view creation
 * each reload the page that way. Collection and share actions open bottom sheets on the child
 * fragment manager, and collection results come back as snackbars.
 */
package com.ixvotix.apps.ui.store

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentNovelStoreBinding
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.featured.FeaturedWebViewViewModel
import com.ixvotix.apps.ui.home.HomeDestination
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.review.ReviewListActivity
import com.ixvotix.apps.ui.searchResult.SearchResultActivity
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.share.ShareBottomSheet
import app.session.UserManager
import app.signin.LoginActivityContract
import app.signin.setupHomeMenuItem
import app.ui.DebugInfo
import app.ui.DeeplinkParser
import app.ui.MiscUtils
import app.ui.ThemeStyler
import app.common.AuthHeaderProvider
import app.common.OverrideUrlWebViewClient
import app.common.ProgressWebChromeClient
import app.util.AppContextHolder
import analytics2.showToast
import timber.log.Timber
import com.ixvotix.apps.fragment.core.BaseFragment

/**
 * Implements the listener interfaces so the WebView clients and the collection bottom sheet report
 * straight to this fragment.
 */
class NovelStoreFragment : BaseFragment(), ProgressWebChromeClient.ProgressListener,
    OverrideUrlWebViewClient.WebViewListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    /**
     * These view models are scoped to the host activity, so the stored store URL and navigation
     * events outlive this fragment's view and are shared with sibling fragments.
     */
    private val novelStoreViewModel : NovelStoreViewModel by activityViewModels()
    private val featuredWebViewViewModel : FeaturedWebViewViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * A successful login reloads the page so it is fetched again with the new auth header.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) {
        handleLoginResult(it)
    }

    private val customTabsCallback = object : CustomTabsCallback() {}

    private var session : CustomTabsSession? = null
    /**
     * Assigned in onCreateView; any callback that reads it before then throws.
     */
    private lateinit var binding: FragmentNovelStoreBinding

    private fun openOnBoarding(groupCategory: String) {
        // Opens onboarding on the given category group, as opposed to openOnBoardingEdit, which
        // opens it in edit mode.
        Intent(activity, AppOnBoardingActivity::class.java).apply {
            putExtra(
                "BUNDLE_IS_ON_BOARDING_DEEPLINK",
                true
            )
            putExtra(
                "BUNDLE_ON_BOARDING_SELECTED_CAT",
                groupCategory
            )
        }.also {
            startActivity(it)
        }
    }

    /**
     * Uses the second path segment as the novel id. For example, a path /novel/42/similar gives
     * segments [novel, 42, similar] and id 42. A non-numeric segment is sent to Crashlytics, and
     * no screen opens.
     */
    private fun openSimilarNovel(url: String) {
        try {
            val uri = Uri.parse(url)
            if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
                val novelId = uri.pathSegments[1].toInt()
                Intent(activity, SimilarNovelActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                    putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
                }.also {
                    startActivity(it)
                }
            }
        } catch (throwable: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

    }

    private fun handleOnboardingLink(url: String){
        val groupCategory = MiscUtils.getGroupCategoryFromDeepLink(url)
        // A group category of 0 means the link names no category, so onboarding opens in edit mode
        // instead of on a specific group.
        if (groupCategory == 0) {
            openOnBoardingEdit()
        } else {
            openOnBoarding(groupCategory.toString())
        }
    }

    /**
     * Takes the second path segment as the collection id and keeps it as text. An empty segment,
     * or fewer than two segments, does nothing.
     */
    private fun openCollectionList(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1) {
            if (uri.pathSegments[1].isNullOrEmpty()) {
                return
            }
            val collectionId = try {
                uri.pathSegments[1].toString()
            } catch (e: Exception) {
                return
            }
            Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
            }.also {
                startActivity(it)
            }
        }
    }

    /**
     * Takes the second path segment as a numeric ebook id. An empty segment returns silently,
     * while a non-numeric one is recorded to Crashlytics before returning.
     */
    private fun openEbookCover(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1) {
            if (uri.pathSegments[1].isNullOrEmpty()) {
                return
            }
            val ebookId = try {
                uri.pathSegments[1].toInt()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            Intent(requireContext(), EbookCoverActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
            }.also {
                startActivity(it)
            }
        }
    }

    private fun openNovelPackage(url: String) {
        // Runs only when DeeplinkParser returns a pair, with the first value as the pack id and
        // the second as the novel id. A null result does nothing.
        DeeplinkParser.isPackInfoUri(url)?.run {
            Intent(requireActivity(), NovelPackageActivity::class.java).apply {
                putExtra(
                    "com.ixvotix.apps.EXTRA_PACK_ID",
                    this@run.first
                )
                putExtra(
                    "com.ixvotix.apps.EXTRA_NOVEL_ID",
                    this@run.second
                )
            }.also {
                startActivity(it)
            }
        }
    }

    private fun openNovelChapter(url: String) {
        // The pair holds the novel id first and the chapter id second. The cover screen is started
        // first, without animation, and the reader is started on top of it, so leaving the reader
        // lands on the novel's cover. The pending transition then replaces the default animation
        // with a slide-in for the reader.
        DeeplinkParser.isNovelChapterUri(url)?.run {
            val intentTutorial =
                Intent(
                    AppContextHolder.getInstance().context,
                    NovelCoverContentActivity::class.java
                ).putExtra(
                    "com.ixvotix.apps.EXTRA_NOVEL_ID",
                    this@run.first
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
            val intentReader = NovelReaderActivity.starterIntent(
                AppContextHolder.getInstance().context,
                this@run.first,
                this@run.second
            )
            startActivity(intentTutorial)
            startActivity(intentReader)
            requireActivity().overridePendingTransition(
                R.anim.animation_slide_in_right_to_left,
                R.anim.animation_fade_out
            )
        }
    }

    private fun openReviewList(url: String) {
        // The novel cover is started from inside apply, before the review list, so the review list
        // ends up on top of the cover.
        val novelId = DeeplinkParser.getNovelId(url)
        Intent(requireContext(), ReviewListActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            openNovelCover(novelId)
        }.also {
            startActivity(it)
        }
    }

    private fun openWriterNovelList(url: String) {
        val userId = DeeplinkParser.getUserId(url)
        Intent(requireActivity(), WriterNovelListActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
            // Links that mention ebook open the writer's list on the ebook page type. Otherwise
            // the page type extra is left unset.
            if (url.contains("ebook")) {
                putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
            }
        }.also {
            startActivity(it)
        }
    }

    private fun handleCollectionAction(url: String) {
        // Signed-out users are sent to login instead. A novel id of 0 is treated as absent, and
        // nothing is shown.
        if (UserManager.getInstance().isLogin) {
            val novelId = DeeplinkParser.getNovelId(url)
            if (novelId != 0) {
                CollectionBottomSheetDialogFragment.Builder().setAddToCollectionNovelId(novelId.toString())
                    .setAddToCollectionPage(AppScreen.STORE_HOME.value).build().also { dialog ->
                        childFragmentManager.beginTransaction().apply {
                            addToBackStack("collection_bottom_sheet_dialog")
                            dialog.show(
                                this,
                                "collection_bottom_sheet_dialog"
                            )
                        }
                    }
            }
        } else {
            loginLauncher.launch(1)
        }
    }

    private fun showShareDialog(novelId: Int) {
        // Shares the novel's public URL built by DeeplinkParser, with a default quote from
        // resources.
        val url = DeeplinkParser.getNovelUrl(novelId)
        ShareBottomSheet.ShareContentBuilder().setUrlShare(url).setQuoteShare(requireContext().getString(R.string.title_share_default)).build()
            .also { dialog ->
                childFragmentManager.beginTransaction().apply {
                    addToBackStack("share-dialog")
                    dialog.show(
                        this,
                        "share-dialog"
                    )
                }
            }
    }

    private fun handleLoginResult(isSuccess: Boolean){
        // A failed or cancelled login leaves the current page as it is.
        if(isSuccess){
            loadData()
        }
    }

    private fun sendSupportEmail(){
        val mailIntent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that handle email. The body starts
        // with the device and user debug info, followed by space for the user's description.
        mailIntent.type = "message/rfc822"
        mailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(resources.getString(R.string.support_email))
        )
        mailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.inform_application_issue) + " [Android] [version 3.4.4]"
        )
        mailIntent.putExtra(
            Intent.EXTRA_TEXT,
            DebugInfo.getDebugingUserInfo(requireContext()) + "\n\n\n\nพิมพ์รายละเอียดของปัญหาที่พบที่นี่ (ถ้าแนบรูปปัญหาที่เกิดขึ้นจะทำให้ตรวจสอบได้เร็วยิ่งขึ้น)\n\n\n"
        )
        try {
            startActivity(Intent.createChooser(mailIntent, "ส่ง E-mail แจ้งปัญหาการใช้งาน App ${resources.getString(R.string.app_name)}"))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                requireActivity(),
                "ไม่มี Application สำหรับส่ง E-mail",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setupWebView() {
        val fullScreenWebView = binding.webView
        fullScreenWebView.apply {
            // This fragment receives the link callbacks from the client. Its class name is passed
            // alongside it, presumably so the client knows which screen it serves.
            webViewClient = OverrideUrlWebViewClient(
                this@NovelStoreFragment,
                NovelStoreFragment::class.java.name
            )
            webChromeClient = ProgressWebChromeClient(this@NovelStoreFragment)
            settings.apply {
                javaScriptEnabled = true
                // With caching off, every load, including a swipe refresh, fetches the store page
                // from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptCanOpenWindowsAutomatically = false
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isLongClickable = false
            // The listener consumes the long press, so the WebView shows no text selection or
            // context menu.
            setOnLongClickListener {
                onWebViewLongClick(it)
            }
        }
    }

    private fun onWebViewLongClick(v : View): Boolean{
        //Disable the long press
        return true
    }

    private fun initInstances() {
        // The WebView clients must be set before loadData, so the first page load already reports
        // progress and links to this fragment.
        setupSwipeRefresh()
        setupWebView()
        loadData()
        // Observed with the view lifecycle, so the scroll-to-top event stops reaching the WebView
        // once the view is destroyed.
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.webView.scrollTo(0, 0)
        }
    }

    private fun loadData() {
        // The header is built again on every load, so a login or logout takes effect on the next
        // refresh.
        val newHeader = AuthHeaderProvider.getHeader()
        binding.webView.loadUrl(novelStoreViewModel.url, newHeader)
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        // The spinner is cleared in onPageStartedWebView once the reload begins, not when it
        // finishes.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }
    }


    /**
     * The tab value is passed as text, for example iap, truemoney or qrcode from openDeepLink.
     */
    private fun openCoinPayments(tabPosition: String) {
        Intent(activity, CoinPaymentsActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", tabPosition)
        }.also {
            startActivity(it)
        }
    }

    private fun showCollectionListFromSnackbar(collectionId: String?, view:View) {
        // A null collection id means the add result did not say where the novel was saved, so an
        // error toast is shown instead of a list.
        if(collectionId != null) {
            Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                putExtra(
                    "com.ixvotix.apps.EXTRA_COLLECTION_ID",
                    collectionId
                )
            }.also {
                requireContext().startActivity(it)
            }
        }else {
            requireContext().showToast(
                getString(R.string.text_error_again_please)
            )
        }
    }

    private fun openOnBoardingEdit() {
        Intent(activity, AppOnBoardingActivity::class.java).apply {
            putExtra(
                "BUNDLE_IS_ON_BOARDING_EDIT",
                true
            )
        }.also {
            startActivity(it)
        }
    }

    private fun openEbookSeeMore(url: String) {
        // Takes the second path segment as the novel id for the ebook see-more list. A non-numeric
        // segment is recorded to Crashlytics.
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            try {
                val novelId = uri.pathSegments[1].toInt()
                Intent(requireContext(), NovelSeeMoreEbookActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                }.also {
                    startActivity(it)
                }
            } catch (throwable: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }

    /**
     * Same parsing as openSimilarNovel, but it sends the id as an ebook id and the card type as
     * EBOOK.
     */
    private fun openSimilarEbook(url: String) {
        try {
            val uri = Uri.parse(url)
            if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
                val ebookId = uri.pathSegments[1].toInt()
                Intent(activity, SimilarNovelActivity::class.java).apply {
                    putExtra(
                        "com.ixvotix.apps.EXTRA_EBOOK_ID",
                        ebookId
                    )
                    putExtra(
                        "com.ixvotix.apps.EXTRA_CARD_TYPE_INFO",
                        CollectionType.EBOOK.value
                    )
                }.also {
                    startActivity(it)
                }
            }
        } catch (throwable: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

    }

    private fun openNovelCover(storyId: Int) {
        Intent(activity, NovelCoverContentActivity::class.java).apply {
            putExtra(
                "com.ixvotix.apps.EXTRA_NOVEL_ID",
                storyId
            )
        }.also {
            startActivity(it)
        }
    }

    /**
     * Only records the URL in the shared view model without loading it. The next loadData call,
     * such as a refresh or a login result, loads it.
     */
    override fun loadUrl(url: String) {
        novelStoreViewModel.url = url
    }

    override fun onAddToCollectionFailed(message: String) {
        // The snackbar is anchored to the activity's bottom navigation view, so it appears above
        // that bar.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).apply{
            anchorView = requireActivity().findViewById(R.id.bottomNavigationView)
        }.show()
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT).apply{
            anchorView = requireActivity().findViewById(R.id.bottomNavigationView)
            // The action hands on the collection id reported by the bottom sheet. A null id leads
            // to an error toast.
            setAction(R.string.see_list) { showCollectionListFromSnackbar(collectionId, it) }
        }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNovelStoreBinding.inflate(inflater, container, false)
        // Setup runs here, before the view is returned, so the page starts loading as soon as the
        // view is created.
        initInstances()
        return binding.root
    }

    override fun onErrorWebView() {
        // Errors and page finishes both hide the progress bar, so a failed load does not leave it
        // showing.
        if (binding.roundCornerProgressBar.visibility == View.VISIBLE) {
            binding.roundCornerProgressBar.visibility = View.GONE
        }
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
    }

    override fun onPageFinishWebView(title: String?) {
        if (binding.roundCornerProgressBar.visibility == View.VISIBLE) {
            binding.roundCornerProgressBar.visibility = View.GONE
        }
    }

    override fun onPageStartedWebView() {
        // A new page start ends any swipe-refresh spinner and shows the progress bar for this
        // load.
        binding.swipeRefreshLayout.isRefreshing = false
        if (binding.roundCornerProgressBar.visibility != View.VISIBLE) {
            binding.roundCornerProgressBar.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupHomeMenuItem(mainViewModel, viewLifecycleOwner)
    }

    override fun openChromeCustomTab(url: String) {
        val uri = Uri.parse(url)
        // The session may still be null here, and the builder is given it as it stands.
        val customTabIntent = CustomTabsIntent.Builder(session).apply {
            setUrlBarHidingEnabled(true)
            setShowTitle(true)
        }.build()
        customTabIntent.launchUrl(requireContext(), uri)
    }

    override fun openDeepLink(url: String) {
        // Branches are checked in order and the first substring match wins. For example, a URL
        // containing both store and id goes to the store destination, and a URL containing top
        // anywhere opens the novel list.
        when {
            url.contains("featured") -> {
                mainViewModel.eventNavigateTo(HomeDestination.FEATURED)
            }
            url.contains("top") -> {
                mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            }
            url.contains("latest") -> {
                mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            }
            url.contains("store") -> {
                // The store path is stored before navigating, so the store screen reads the new
                // path.
                novelStoreViewModel.setPath(url)
                mainViewModel.eventNavigateTo(HomeDestination.STORE)
            }
            url.contains("notification") -> {
                mainViewModel.eventNavigateTo(HomeDestination.NOTIFICATION)
            }
            url.contains("id") -> {
                val novelId = if (url.contains("id")) {
                    val uri = Uri.parse(url)
                    uri.getQueryParameter("id")?.toIntOrNull()
                } else null
                val chapterId = if (url.contains("chapter")) {
                    val uri = Uri.parse(url)
                    uri.getQueryParameter("chapter")?.toIntOrNull()
                } else null
                val packId = if (url.contains("pack")) {
                    val uri = Uri.parse(url)
                    uri.getQueryParameter("pack")?.toIntOrNull()
                } else null
                when {
                    // A pack id takes priority over a chapter id. For example,
                    // id=5&chapter=9&pack=2 opens the package screen for pack 2, and the chapter
                    // is ignored.
                    novelId != null && packId != null -> {
                        val intent =
                            Intent(requireActivity(), NovelPackageActivity::class.java).apply {
                                putExtra(
                                    "com.ixvotix.apps.EXTRA_PACK_ID",
                                    packId
                                )
                                putExtra(
                                    "com.ixvotix.apps.EXTRA_NOVEL_ID",
                                    novelId
                                )
                            }
                        startActivity(intent)
                    }
                    novelId != null && chapterId != null -> {
                        val intentTutorial =
                            Intent(
                                AppContextHolder.getInstance().context,
                                NovelCoverContentActivity::class.java
                            ).putExtra(
                                "com.ixvotix.apps.EXTRA_NOVEL_ID",
                                novelId
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                            }
                        val intentReader =
                            NovelReaderActivity.starterIntent(
                                AppContextHolder.getInstance().context,
                                novelId,
                                chapterId
                            )
                        // The cover is started first and the reader on top of it, as in
                        // openNovelChapter.
                        startActivity(intentTutorial)
                        startActivity(intentReader)
                        requireActivity().overridePendingTransition(
                            R.anim.animation_slide_in_right_to_left,
                            R.anim.animation_fade_out
                        )
                    }
                    novelId != null -> {
                        openNovelCover(novelId)
                    }
                }
            }
            url.contains("tag") -> {
                // Trailing empty pieces are dropped, so both .../tag/romance and .../tag/romance/
                // search for romance. The last piece is used as the tag.
                val data = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                val intent = Intent(activity, SearchResultActivity::class.java).apply {
                    putExtra(
                        "com.ixvotix.apps.EXTRA_SEARCH_TAG",
                        data.last()
                    )
                }
                startActivity(intent)
            }
            url.contains("page") -> {
                when {
                    // The specific payment methods are tested before the bare payment match, which
                    // falls back to the iap tab.
                    url.contains("payment/iap") -> {
                        openCoinPayments("iap")
                    }
                    url.contains("payment/truemoney") -> {
                        openCoinPayments("truemoney")
                    }
                    url.contains("payment/qrcode") -> {
                        openCoinPayments("qrcode")
                    }
                    url.contains("payment") -> {
                        openCoinPayments("iap")
                    }
                    url.contains("profile") -> {
                        openWriterNovelList(url)
                    }
                    url.contains("collection") -> {
                        openCollectionList(url)
                    }
                    // Within ebook links, similar is checked before series, and anything else
                    // opens the ebook cover.
                    url.contains("ebook") -> {
                        when {
                            url.contains("similar") -> {
                                openSimilarEbook(url)
                            }
                            url.contains("series") -> {
                                openEbookSeeMore(url)
                            }
                            else -> {
                                openEbookCover(url)
                            }
                        }
                    }
                    url.contains("review") -> {
                        openReviewList(url)
                    }
                    url.contains("onboarding") -> {
                        handleOnboardingLink(url)
                    }
                    url.contains("novel") -> {
                        when {
                            // Within novel links, chapter wins over pack and pack over similar.
                            // Any other novel link opens the cover, and a non-numeric id is only
                            // logged.
                            url.contains("chapter") -> {
                                openNovelChapter(url)
                            }
                            url.contains("pack") -> {
                                openNovelPackage(url)
                            }
                            url.contains("similar") -> {
                                openSimilarNovel(url)
                            }
                            else -> {
                                try {
                                    openNovelCover(DeeplinkParser.getNovelId(url))
                                } catch (e: NumberFormatException){
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                }
            }
            url.contains("mailto") -> {
                sendSupportEmail()
            }
            url.contains("action") -> {
               when {
                   url.contains("collection") -> {
                       handleCollectionAction(url)
                   }
                   url.contains("share") -> {
                       // Only a positive novel id opens the share sheet. Any other value does
                       // nothing.
                       val novelId = DeeplinkParser.isActionShareNovel(url)
                        if(novelId > 0){
                            showShareDialog(novelId)
                        }
                               }
                           }
            }
                    }
            }
    override fun openExternalAppBrowser(url: String) {
        val toUri = Uri.parse(url)
        // A URL with no app to handle it is logged and otherwise ignored.
        val intent=Intent(Intent.ACTION_VIEW, toUri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    override fun openInAppWebView(url: String) {
        // Opens the URL in this app's own web view screen instead of in the store WebView.
        Intent(requireContext(), NovelWebViewActivity::class.java).apply {
            putExtra(
                "com.ixvotix.apps.EXTRA_URL",
                url
            )
        }.also {
            requireContext().startActivity(it)
        }
    }

    override fun updateProgressLoadWebView(progress: Int) {
        Timber.d("progress load : $progress")
        // At 100 the bar is hidden, but the progress value is still updated afterwards.
        if (progress == 100) {
            binding.roundCornerProgressBar.visibility = View.GONE
        }
        binding.roundCornerProgressBar.setProgress(progress.toFloat())
    }

    companion object {
        @JvmStatic
        fun newInstance() = NovelStoreFragment()
    }
}
