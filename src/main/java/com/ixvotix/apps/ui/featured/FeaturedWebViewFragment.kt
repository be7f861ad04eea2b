/*
 * Hosts a WebView that shows a featured page and turns the links it opens into native screens. The
 * page address lives in an activity-scoped view model, so it outlives this view and is shared with
 * other fragments of the same activity; every load sends it with headers from AuthHeaderProvider.
 * The WebView client calls back into this fragment to change the address, open links outside the
 * app, or route deep links, and the chrome client reports load progress to the progress bar. Deep
 * links are matched by substring in a fixed order and lead to other activities, to other home tabs
 * through MainViewModel, or to bottom sheets. A successful login reloads the page so the new auth
 * headers are sent.
 */
package com.ixvotix.apps.ui.featured

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentFeaturedWebviewBinding
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.home.HomeDestination
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.review.ReviewListActivity
import com.ixvotix.apps.ui.searchResult.SearchResultActivity
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.ui.store.NovelStoreViewModel
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvotix.apps.fragment.core.BaseFragment
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.share.ShareBottomSheet
import app.signin.LoginActivityContract
import app.signin.setupHomeMenuItem
import app.common.AuthHeaderProvider
import app.common.OverrideUrlWebViewClient
import app.common.ProgressWebChromeClient
import app.ui.DeeplinkParser
import app.ui.MiscUtils
import app.ui.ThemeStyler
import app.session.UserManager
import app.reader.ReaderSettings
import analytics2.hide
import analytics2.show
import analytics2.showToast
import timber.log.Timber

/**
 * Acts as the listener for its own WebView client and chrome client, and for the collection bottom
 * sheet it opens, so all page events and sheet results arrive here.
 */
class FeaturedWebViewFragment : BaseFragment(),
    OverrideUrlWebViewClient.WebViewListener,
    ProgressWebChromeClient.ProgressListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    /**
     * Set in onCreateView; every callback below reads it, so none of them may run before the view
     * is inflated.
     */
    private lateinit var binding: FragmentFeaturedWebviewBinding
    /**
     * Activity-scoped, so the stored url survives view recreation and a new view reloads the same
     * page.
     */
    private val featuredViewModel by activityViewModels<FeaturedWebViewViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Shared with the store tab; openDeepLink writes the store path here before switching to that
     * tab.
     */
    private val novelStoreViewModel by activityViewModels<NovelStoreViewModel>()
    /**
     * Registered as a property initializer, because registerForActivityResult has to be called
     * before the fragment reaches the started state; the result drives reloadIfLoggedIn.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { isSuccess ->
        reloadIfLoggedIn(isSuccess)
    }

    /**
     * Only stores the address in the view model and does not load it; the page changes on the next
     * loadData, swipe refresh or login reload.
     */
    override fun loadUrl(url: String) {
        featuredViewModel.url = url
    }

    override fun onAddToCollectionFailed(message: String) {
        // The anchor is looked up in the host activity so the snackbar sits above its bottom
        // navigation bar.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .setAnchorView(requireActivity().findViewById<View>(R.id.bottomNavigationView))
            .show()
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        )
            .setAction(R.string.see_list) {
                // The "see list" action can open the list only when the sheet reported an id; with
                // a null id it shows a retry toast instead.
                collectionId?.let { id ->
                    requireContext().apply {
                        val intent = Intent(this, NovelCollectionListActivity::class.java)
                        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", id)
                        startActivity(intent)
                    }
                } ?: requireContext().showToast(getString(R.string.text_error_again_please))
            }
            .setAnchorView(requireActivity().findViewById<View>(R.id.bottomNavigationView))
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeaturedWebviewBinding.inflate(inflater, container, false)
        // Runs here rather than in onViewCreated, so the WebView begins loading as soon as the
        // binding exists.
        initInstances()
        return binding.root
    }

    override fun onErrorWebView() {
        if (binding.roundCornerProgressBar.isVisible) binding.roundCornerProgressBar.hide()
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {

    }

    override fun onPageFinishWebView(title: String?) {
        if (binding.roundCornerProgressBar.isVisible) binding.roundCornerProgressBar.hide()
    }

    override fun onPageStartedWebView() {
        // A load started by the swipe gesture stops the swipe spinner here, and the separate
        // progress bar takes over.
        binding.swipeRefreshLayout.isRefreshing = false
        if (!binding.roundCornerProgressBar.isVisible) binding.roundCornerProgressBar.show()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so a night mode change made on another screen reaches the page
        // when the user comes back.
        applyNightMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupHomeMenuItem(mainViewModel, viewLifecycleOwner)
    }

    override fun openChromeCustomTab(url: String) {
        // Opens the link in a Custom Tab with the URL bar kept visible, no page title, and an
        // empty default color scheme.
        val builder: CustomTabsIntent = CustomTabsIntent.Builder()
            .setUrlBarHidingEnabled(false)
            .setShowTitle(false)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .build()
            )
            .build()

        builder.launchUrl(requireContext(), Uri.parse(url))
    }

    /**
     * Routes a link by plain substring checks on the whole URL; the first branch that matches
     * wins, so the order of branches is part of the behaviour. For example, ".../page/payment/iap"
     * contains no earlier key and contains "page", so it reaches the page branch and then the
     * first payment check.
     */
    override fun openDeepLink(url: String) {
        Timber.tag(TAG).d("openDeepLink: $url")
        if (url.contains(FEATURED)) {
            // Whatever url the view model holds after setPath is loaded into this same WebView, so
            // featured links stay on this screen.
            featuredViewModel.setPath(url)
            binding.webView.loadUrl(
                featuredViewModel.url,
                AuthHeaderProvider.getHeader()
            )
        } else if (url.contains(TOP)) {
            mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
        } else if (url.contains(LATEST)) {
            mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
        } else if (url.contains(STORE)) {
            novelStoreViewModel.setPath(url)
            mainViewModel.eventNavigateTo(HomeDestination.STORE)
        } else if (url.contains(NOTIFICATION)) {
            mainViewModel.eventNavigateTo(HomeDestination.NOTIFICATION)
        } else if (url.contains(ID)) {
            // toIntOrNull turns a missing or non-numeric value into null. With the query
            // "?id=5&chapter=9" this gives idNovel 5 and idChapter 9, and the checks below open
            // the reader.
            val idNovel = Uri.parse(url).getQueryParameter(ID)?.toIntOrNull()
            val idChapter = if (url.contains(PATH_CHAPTER)) {
                Uri.parse(url).getQueryParameter(PATH_CHAPTER)?.toIntOrNull()
            } else {
                null
            }
            val idPack = if (url.contains(PATH_PACK)) {
                Uri.parse(url).getQueryParameter(PATH_PACK)?.toIntOrNull()
            } else {
                null
            }

            // A pack id is tried before a chapter id, and a link with only a valid novel id opens
            // the cover page. When the id is missing or not numeric, nothing opens.
            if (idNovel != null && idPack != null) {
                Intent(requireActivity(), NovelPackageActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_PACK_ID", idPack)
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", idNovel)
                    startActivity(this)
                }
            } else if (idNovel != null && idChapter != null) {
                // The cover opens without animation, and the reader is started on top of it, so
                // going back from the reader lands on the cover. overridePendingTransition then
                // sets the slide animation for the reader.
                Intent(requireContext(), NovelCoverContentActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", idNovel)
                    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                }.let { intentNovelCoverContent ->
                    val intentNovelReader =
                        NovelReaderActivity.starterIntent(requireContext(), idNovel, idChapter)
                    startActivity(intentNovelCoverContent)
                    startActivity(intentNovelReader)
                    requireActivity().overridePendingTransition(
                        R.anim.animation_slide_in_right_to_left,
                        R.anim.animation_fade_out
                    )
                }
            } else if (idNovel != null) {
                openNovelCoverContent(idNovel)
            }

        } else if (url.contains(PATH_TAG)) {

            val pathSegments = url.split(Regex("/")).dropLastWhile { it.isEmpty() }
            Intent(requireContext(), SearchResultActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG", pathSegments.last())
            }.run { startActivity(this) }

        } else if (url.contains(PAGE)) {

            // The specific payment paths are checked before the plain "payment" one, which also
            // matches them. A payment link with no known method falls back to the iap tab.
            if (url.contains(PATH_IAP)) {
                openPaymentPage("iap")
            } else if (url.contains(PATH_TRUE)) {
                openPaymentPage("truemoney")
            } else if (url.contains(PATH_QRCODE)) {
                openPaymentPage("qrcode")
            } else if (url.contains(PATH_PAYMENT)) {
                openPaymentPage("iap")
            } else if (url.contains(PROFILE)) {
                openWriterProfileFromUrl(url)
            } else if (url.contains(PATH_COLLECTION)) {
                openCollectionFromUrl(url)
            } else if (url.contains(PATH_EBOOK)) {
                if (url.contains(PATH_SIMILAR)) {
                    openSimilarEbookFromUrl(url)
                } else if (url.contains(PATH_SERIES)) {
                    openSeriesEbookFromUrl(url)
                } else {
                    openEbookCoverFromUrl(url)
                }
            } else if (url.contains(REVIEW)) {
                openReviewListFromUrl(url)
            } else if (url.contains(PATH_ONBOARDING)) {
                openOnBoardingFromDeepLink(url)
            } else if (url.contains(NOVEL)) {
                if (url.contains(PATH_CHAPTER)) {
                    openChapterFromUrl(url)
                } else if (url.contains(PATH_PACK)) {
                    openPackageFromUrl(url)
                } else if (url.contains(PATH_SIMILAR)) {
                    openSimilarNovelFromUrl(url)
                } else {
                    // Plain novel links open the cover; a novel id that cannot be parsed is logged
                    // and nothing opens.
                    try {
                        openNovelCoverContent(
                            DeeplinkParser.getNovelId(
                                url
                            )
                        )
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }

                }
            }

        } else if (url.contains(ACTION)) {
            if (url.contains(PATH_COLLECTION)) {
                showAddToCollectionSheet(url)
            } else if (url.contains(PATH_SHARE)) {
                // Only a positive id opens the share sheet; zero or a negative result is ignored.
                DeeplinkParser.isActionShareNovel(url).takeIf { it > 0 }?.let { novelId ->
                    showShareSheet(novelId)
                }
            }
        }
    }

    override fun openExternalAppBrowser(url: String) {
        // When no installed app can view the URL, the failure is logged and the user stays on this
        // page.
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
    }

    override fun openInAppWebView(url: String) {
        requireContext().apply {
            val intent = Intent(this, NovelWebViewActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_URL", url)
            startActivity(intent)
        }
    }

    override fun updateProgressLoadWebView(progress: Int) {
        Timber.tag(TAG).d("progress load : $progress")
        // At 100 the bar is hidden directly, because onPageFinishWebView may not have run yet; the
        // value is still set so the bar holds the final number.
        if (progress == 100) binding.roundCornerProgressBar.visibility = View.GONE
        binding.roundCornerProgressBar.progress = progress.toFloat()
    }

    private fun openSimilarEbookFromUrl(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            try {
                val id = uri.pathSegments[1].toInt()
                Intent(requireContext(), SimilarNovelActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
                    // The card type tells SimilarNovelActivity whether the id is an ebook;
                    // openSimilarNovelFromUrl starts the same activity with the novel type and the
                    // novel id extra.
                    putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.EBOOK.value)
                    startActivity(this)
                }
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun openSimilarNovelFromUrl(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            try {
                val id = uri.pathSegments[1].toInt()
                Intent(requireContext(), SimilarNovelActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
                    putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
                    startActivity(this)
                }
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Reads the id from the second path segment like the similar screens, but sends it under the
     * novel id extra to the series list.
     */
    private fun openSeriesEbookFromUrl(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            try {
                val id = uri.pathSegments[1].toInt()
                Intent(requireContext(), NovelSeeMoreEbookActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
                    startActivity(this)
                }
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun openOnBoardingFromDeepLink(url: String) {
        val categoryGroupId = MiscUtils.getGroupCategoryFromDeepLink(url)
        // A group id of 0 opens onboarding in edit mode; any other value preselects that category,
        // which is passed as a string.
        if (categoryGroupId == 0) {
            openOnBoardingEdit()
        } else {
            openOnBoardingWithCategory(categoryGroupId.toString())
        }
    }

    private fun openOnBoardingEdit() {
        Intent(requireActivity(), AppOnBoardingActivity::class.java).apply {
            putExtra("BUNDLE_IS_ON_BOARDING_EDIT", true)
        }.let { startActivity(it) }
    }

    private fun openOnBoardingWithCategory(selectedCategory: String) {
        Intent(requireActivity(), AppOnBoardingActivity::class.java).apply {
            putExtra("BUNDLE_IS_ON_BOARDING_DEEPLINK", true)
            putExtra("BUNDLE_ON_BOARDING_SELECTED_CAT", selectedCategory)
        }.let { startActivity(it) }
    }

    /**
     * Unlike the ebook id, the collection id is passed on as a string without a numeric check. An
     * empty or missing second segment opens nothing.
     */
    private fun openCollectionFromUrl(url: String) {

        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1) {
            if (uri.pathSegments[1] != null && uri.pathSegments[1].isNullOrEmpty().not()) {
                val id = try {
                    uri.pathSegments[1].toString()
                } catch (e: Exception) {
                    return
                }
                Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", id)
                    startActivity(this)
                }
            }
        }
    }

    private fun openEbookCoverFromUrl(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1) {
            if (uri.pathSegments[1] != null && uri.pathSegments[1].isNullOrEmpty().not()) {
                // Any parse failure, not only NumberFormatException, is recorded and ends the
                // method without opening anything.
                val id = try {
                    uri.pathSegments[1].toInt()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return
                }
                Intent(requireContext(), EbookCoverActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
                    startActivity(this)
                }
            }
        }
    }

    private fun openReviewListFromUrl(url: String) {
        val novelId = try {
            DeeplinkParser.getNovelId(url)
        } catch (e: NumberFormatException) {
            Timber.e(e)
            return
        }
        val intent = Intent(requireContext(), ReviewListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        // The cover is started first, so the review list ends up on top of it and going back from
        // the reviews shows the cover.
        openNovelCoverContent(novelId)
        startActivity(intent)
    }

    private fun openWriterProfileFromUrl(url: String) {
        val userId = DeeplinkParser.getUserId(url)
        Intent(requireActivity(), WriterNovelListActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
            // The ebook tab is chosen only when the URL contains "ebook"; otherwise
            // WriterNovelListActivity opens on its default tab.
            if (url.contains(PATH_EBOOK)) {
                putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
            }
        }.let { intent ->
            startActivity(intent)
        }
    }

    private fun openPackageFromUrl(url: String) {
        // The pair holds the pack id first and the novel id second. A null result means the URL
        // did not match, and nothing opens.
        val pairId = DeeplinkParser.isPackInfoUri(url)
        pairId?.let {
            Intent(requireActivity(), NovelPackageActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_PACK_ID", pairId.first)
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", pairId.second)
                startActivity(this)
            }
        }
    }

    private fun openChapterFromUrl(url: String) {
        // The pair holds the novel id first and the chapter id second, and it is stacked the same
        // way as in the id-query branch of openDeepLink.
        val pairNovelChapter = DeeplinkParser.isNovelChapterUri(url)
        pairNovelChapter?.let { pair ->
            Intent(requireContext(), NovelCoverContentActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", pair.first)
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }.let { intentNovelCoverContent ->
                val intentNovelReader = NovelReaderActivity.starterIntent(
                    requireContext(),
                    pair.first,
                    pair.second
                )
                startActivity(intentNovelCoverContent)
                startActivity(intentNovelReader)
                requireActivity().overridePendingTransition(
                    R.anim.animation_slide_in_right_to_left,
                    R.anim.animation_fade_out
                )
            }
        }
    }

    private fun openNovelCoverContent(novelId: Int) {
        val intent = Intent(requireContext(), NovelCoverContentActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        startActivity(intent)
    }

    private fun showAddToCollectionSheet(url: String) {
        // A guest is sent to login instead. When the login succeeds the page reloads with new
        // headers, but the sheet is not opened again.
        if (UserManager.getInstance().isLogin) {
            val novelId = try {
                DeeplinkParser.getNovelId(url)
            } catch (e: NumberFormatException) {
                Timber.e(e)
                return
            }
            // A novel id of 0 is treated as no novel, and the sheet is not shown.
            if (novelId != 0) {
                val collectionSheet = CollectionBottomSheetDialogFragment.Builder()
                    .setAddToCollectionNovelId(novelId.toString())
                    .setAddToCollectionPage(AppScreen.FEATURED_HOME.value)
                    .build()
                // show(transaction, tag) commits this transaction; the back stack entry lets the
                // back button dismiss the sheet.
                childFragmentManager.beginTransaction().apply {
                    addToBackStack(BACK_STACK_NAME_COLLECTION_BOTTOM_SHEET)
                    collectionSheet.show(this, DIALOG_COLLECTION_BOTTOM_SHEET)
                }
            }
        } else {
            loginLauncher.launch(1)
        }
    }

    private fun showShareSheet(novelId: Int) {
        val shareSheet = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getNovelUrl(novelId))
            .setQuoteShare(requireContext().getString(R.string.title_share_default))
            .build()
        // Same pattern as the collection sheet, with one string used as both the back stack name
        // and the dialog tag.
        childFragmentManager.beginTransaction().apply {
            addToBackStack("share-dialog")
            shareSheet.show(this, "share-dialog")
        }
    }

    private fun reloadIfLoggedIn(isSuccess: Boolean) {
        if (isSuccess) {
            // The headers are fetched when this runs, so the reload carries the auth state created
            // by the login.
            binding.webView.loadUrl(
                featuredViewModel.url,
                AuthHeaderProvider.getHeader()
            )
        }
    }

    private fun initInstances() {
        // Both clients are attached before the first load, so progress and link callbacks for the
        // first page reach this fragment.
        setupSwipeRefresh()
        setupWebView()
        loadData()

        // Observed with the view lifecycle, so scrolling stops when the view is destroyed and no
        // stale binding is touched.
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.webView.scrollTo(0, 0)
        }

        // Tied to this fragment's lifecycle, so it only handles back presses while the fragment is
        // started. The order is web history first, then the navigation graph, then closing the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                if (findNavController().navigateUp()) {
                    // The call in the condition has already navigated up.
                } else {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun applyNightMode() {
        // Calls a page-side nightMode function with the current reader setting; the page only
        // changes if the loaded document defines that function.
        binding.webView.loadUrl("javascript:nightMode(${ReaderSettings.getInstance().nightMode})")
    }

    private fun setupWebView() {
        binding.webView.apply {
            webViewClient =
                OverrideUrlWebViewClient(
                    this@FeaturedWebViewFragment,
                    this@FeaturedWebViewFragment.javaClass.name
                )
            webChromeClient = ProgressWebChromeClient(this@FeaturedWebViewFragment)
            settings.apply {
                javaScriptEnabled = true
                // With no cache, every load and refresh fetches the page from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptCanOpenWindowsAutomatically = false
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isLongClickable = false
            // Returning true consumes the long press, so the WebView shows no context menu or text
            // selection.
            setOnLongClickListener {
                true
            }
        }
    }

    /**
     * The string picks the tab that CoinPaymentsActivity opens on; openDeepLink passes "iap",
     * "truemoney" or "qrcode".
     */
    private fun openPaymentPage(tabPosition: String) {
        Intent(requireContext(), CoinPaymentsActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", tabPosition)
        }.run {
            startActivity(this)
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.apply {
            ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), this)
            setOnRefreshListener {
                // A refresh only reloads the stored url; the spinner is stopped in
                // onPageStartedWebView and not here.
                onSwipeRefresh()
            }
        }
    }

    private fun onSwipeRefresh() {
        loadData()
    }

    private fun loadData() {
        binding.webView.loadUrl(
            featuredViewModel.url,
            AuthHeaderProvider.getHeader()
        )
    }

    companion object {
        private const val TAG = "TAG_FEATURED_WEBVIEW"
        /**
         * These keys are matched anywhere in the URL, including the host and the query, not as
         * whole path segments.
         */
        private const val FEATURED = "featured"
        private const val LATEST = "latest"
        private const val TOP = "top"
        private const val STORE = "store"
        private const val ID = "id"
        private const val NOTIFICATION = "notification"
        private const val ACTION = "action"
        private const val NOVEL = "novel"
        private const val PAGE = "page"
        private const val PATH_TAG = "tag"
        private const val PATH_IAP = "payment/iap"
        private const val PATH_TRUE = "payment/truemoney"
        private const val PATH_QRCODE = "payment/qrcode"
        private const val PATH_COLLECTION = "collection"
        private const val PATH_SIMILAR = "similar"
        private const val PATH_PACK = "pack"
        private const val PATH_CHAPTER = "chapter"
        private const val PATH_EBOOK = "ebook"
        private const val PATH_SERIES = "series"
        private const val PATH_PAYMENT = "payment"
        private const val PATH_ONBOARDING = "onboarding"
        private const val PROFILE = "profile"
        private const val REVIEW = "review"
        private const val PATH_SHARE = "share"
        /**
         * The same string serves as the dialog tag and the back stack name for the collection
         * sheet.
         */
        private const val DIALOG_COLLECTION_BOTTOM_SHEET = "collection_bottom_sheet_dialog"
        private const val BACK_STACK_NAME_COLLECTION_BOTTOM_SHEET =
            "collection_bottom_sheet_dialog"
    }
}
