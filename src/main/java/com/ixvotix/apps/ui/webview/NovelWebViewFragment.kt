/*
 * Shows a URL from an activity-scoped view model in a WebView and turns links that the page hands
 * back into native screens, dialogs or the login flow. OverrideUrlWebViewClient calls loadUrl,
 * openDeepLink and the other open methods on this fragment, and openDeepLink picks a single target
 * by testing URL substrings in a fixed order. ProgressWebChromeClient and the page-start, finish
 * and error callbacks drive the progress bar and the swipe-refresh spinner, and the page title
 * goes back to the view model. The page loads with auth headers in onCreateView, and loads again
 * on swipe refresh and after a successful login.
 */
package com.ixvotix.apps.ui.webview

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
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentNovelWebViewBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.review.ReviewListActivity
import com.ixvotix.apps.ui.searchResult.SearchResultActivity
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.collection.dialog.CollectionBottomSheetDialogFragment
import analytics2.hide
import analytics2.show
import analytics2.showToast
import app.signin.LoginActivityContract
import app.session.UserManager
import app.share.ShareBottomSheet
import timber.log.Timber
import app.ui.DeeplinkParser
import app.ui.ThemeStyler
import app.common.AuthHeaderProvider
import app.common.OverrideUrlWebViewClient
import app.common.ProgressWebChromeClient

class NovelWebViewFragment :
    NovelWebViewFragmentHiltBase(),
    OverrideUrlWebViewClient.WebViewListener,
    ProgressWebChromeClient.ProgressListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {
    /**
     * Assigned in onCreateView, and every WebView and Snackbar callback reads it, so those
     * callbacks must not run before the view exists.
     */
    private lateinit var binding: FragmentNovelWebViewBinding
    /**
     * Scoped to the host activity, so the url and title are shared with the activity and survive
     * re-creation of this fragment's view.
     */
    private val viewModel by activityViewModels<NovelWebViewViewModel>()

    /**
     * Registered as a property so the launcher exists before the fragment starts, as the Activity
     * Result API requires; the boolean result goes to onLoginResult.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { success ->
        onLoginResult(success)
    }

    /**
     * Only stores the URL; nothing loads until loadData next runs, which happens on view creation,
     * swipe refresh or a successful login.
     */
    override fun loadUrl(url: String) {
        viewModel.url = url
    }

    /**
     * If no installed app can handle the URI, the exception is logged and the tap has no visible
     * effect.
     */
    override fun openExternalAppBrowser(url: String) {
        val uri = Uri.parse(url)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * The Custom Tab always shows its URL bar, hides the page title and uses the default color
     * scheme.
     */
    override fun openChromeCustomTab(url: String) {
        val uri = Uri.parse(url)
        val builder = CustomTabsIntent.Builder()
            .setUrlBarHidingEnabled(false)
            .setShowTitle(false)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder().build()
            )
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), uri)
    }

    /**
     * Each call starts a new NovelWebViewActivity, so nested links stack one web screen per tap.
     */
    override fun openInAppWebView(url: String) {
        val context = requireContext()
        context.startActivity(
            Intent(context, NovelWebViewActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_URL", url)
            }
        )
    }

    /**
     * Matching is plain substring search and the first matching branch wins, so order sets
     * precedence: any URL that contains "top" or "store" goes to DeepLinkActivity even if it also
     * carries an "id" query. URLs that match no branch are ignored.
     */
    override fun openDeepLink(url: String) {
        Timber.tag("TAG_FEATURED_WEBVIEW").d("openDeepLink: $url")
        when {
            url.contains("featured") || url.contains("top") ||
                url.contains("latest") ||
                url.contains("store") ||
                url.contains("notification") -> {
                openDeepLinkActivity(url)
            }

            // Example: "...?id=12&chapter=4" gives novelId 12 and chapterId 4 and opens the
            // reader. A non-numeric id becomes null through toIntOrNull, and then no inner branch
            // opens anything.
            url.contains("id") -> {
                val novelId = url.toUri().getQueryParameter("id")?.toIntOrNull()
                // The chapter query is read only when the word appears somewhere in the URL;
                // otherwise it stays null.
                val chapterId = if (url.contains("chapter")) {
                    url.toUri().getQueryParameter("chapter")?.toIntOrNull()
                } else {
                    null
                }
                val packId = if (url.contains("pack")) {
                    url.toUri().getQueryParameter("pack")?.toIntOrNull()
                } else {
                    null
                }
                when {
                    // A pack id takes precedence over a chapter id when both are present.
                    novelId != null && packId != null -> {
                        val intent = Intent(requireActivity(), NovelPackageActivity::class.java).apply {
                            putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
                            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                        }
                        startActivity(intent)
                    }

                    novelId != null && chapterId != null -> {
                        val toNovelInfoIntent =
                            Intent(requireContext(), NovelCoverContentActivity::class.java).apply {
                                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                            }
                        // The cover starts first without animation and the reader starts on top of
                        // it, so pressing back in the reader returns to the novel's cover.
                        val toContentIntent =
                            NovelReaderActivity
                                .starterIntent(requireContext(), novelId, chapterId)
                        startActivity(toNovelInfoIntent)
                        startActivity(toContentIntent)
                        // This transition replaces the default one for the reader that was just
                        // started.
                        requireActivity().overridePendingTransition(
                            R.anim.animation_slide_in_right_to_left,
                            R.anim.animation_fade_out,
                        )
                    }

                    novelId != null -> {
                        openNovelCover(novelId)
                    }
                }
            }

            url.contains("tag") -> {
                val arrPathUrl = url.split("/").run {
                    val lastIndex = indexOfLast { !it.isEmpty() }
                    if (lastIndex >= 0) {
                        take(lastIndex + 1) // Slice the list up to the last non-empty item
                    } else {
                        emptyList() // Return an empty list if all items are empty
                    }
                }
                val intent = Intent(requireContext(), SearchResultActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG", arrPathUrl[arrPathUrl.size - 1])
                startActivity(intent)
            }

            // Specific payment paths are tested before bare "payment", which falls back to the
            // "iap" tab. "profile" is tested before "collection" and "ebook", so an ebook profile
            // URL opens the writer list with the ebook page type.
            url.contains("page") -> {
                when {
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

                    url.contains("ebook") -> {
                        when {
                            url.contains("similar") -> {
                                openEbookSimilar(url)
                            }

                            url.contains("series") -> {
                                openEbookSeries(url)
                            }

                            else -> {
                                openEbookCover(url)
                            }
                        }
                    }

                    url.contains("review") -> {
                        openReviewList(url)
                    }

                    // Inside the novel branch, chapter wins over pack and pack wins over similar.
                    // A plain novel URL opens the cover, and a NumberFormatException from parsing
                    // its id is logged without opening anything.
                    url.contains("novel") -> {
                        when {
                            url.contains("chapter") -> {
                                openNovelChapter(url)
                            }

                            url.contains("pack") -> {
                                openNovelPackage(url)
                            }

                            url.contains("similar") -> {
                                openNovelSimilar(url)
                            }

                            else -> {
                                try {
                                    val novelId = DeeplinkParser.getNovelId(url)
                                    openNovelCover(novelId)
                                } catch (e: NumberFormatException) {
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                }
            }

            // "collection" is tested before "share", so a URL that contains both opens the
            // collection dialog.
            url.contains("action") -> {
                when {
                    url.contains("collection") -> {
                        openCollectionDialog(url)
                    }

                    url.contains("share") -> {
                        // The result is used as a novel id, and only positive values open the
                        // share sheet.
                        val novelId = DeeplinkParser.isActionShareNovel(url)
                        when {
                            novelId > 0 -> {
                                showShareDialog(novelId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The string selects which tab CoinPaymentsActivity opens, for example "iap", "truemoney" or
     * "qrcode".
     */
    private fun openCoinPayments(selectTabPayment: String) {
        val intent =
            Intent(requireContext(), CoinPaymentsActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", selectTabPayment)
            }
        startActivity(intent)
    }

    /**
     * At 100 the bar is hidden; onPageStartedWebView shows it again when the next load begins.
     */
    override fun updateProgressLoadWebView(progress: Int) {
        if (progress == 100) {
            binding.roundCornerProgressBar.visibility = View.GONE
        }
        binding.roundCornerProgressBar.progress = progress.toFloat()
    }

    /**
     * Clears the swipe spinner as soon as any page starts loading, because a refresh only triggers
     * a load and is not tracked beyond that.
     */
    override fun onPageStartedWebView() {
        binding.swipeRefreshLayout.isRefreshing = false
        if (binding.roundCornerProgressBar.visibility != View.VISIBLE) {
            binding.roundCornerProgressBar.show()
        }
    }

    /**
     * A null title leaves the view model's current title unchanged.
     */
    override fun onPageFinishWebView(title: String?) {
        if (binding.roundCornerProgressBar.visibility == View.VISIBLE) {
            binding.roundCornerProgressBar.hide()
        }
        title?.run {
            viewModel.updateWebTitle(this)
        }
    }

    /**
     * Only the progress bar is hidden; no error view is shown.
     */
    override fun onErrorWebView() {
        if (binding.roundCornerProgressBar.visibility == View.VISIBLE) {
            binding.roundCornerProgressBar.hide()
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP means that an existing DeepLinkActivity in the task has the
     * activities above it cleared. The URL travels as the intent data.
     */
    private fun openDeepLinkActivity(url: String) {
        val context = requireContext()
        val activityIntent =
            Intent(context, DeepLinkActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                data = url.toUri()
            }
        context.startActivity(activityIntent)
    }

    /**
     * Uses the second path segment as the id. Example: path "/ebook/77/series" gives segments
     * ["ebook", "77", "series"] and id 77. A non-numeric segment is reported to Crashlytics and
     * nothing opens. The id is sent under the novel-id extra key.
     */
    private fun openEbookSeries(url: String) {
        val uri = url.toUri()
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            val ebookId = try {
                Integer.parseInt(uri.pathSegments[1])
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            startActivity(
                Intent(requireContext(), NovelSeeMoreEbookActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", ebookId)
                },
            )
        }
    }

    /**
     * Same id extraction as openEbookSeries, but it opens SimilarNovelActivity with the ebook card
     * type.
     */
    private fun openEbookSimilar(url: String) {
        val uri = url.toUri()
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            val ebookId = try {
                Integer.parseInt(uri.pathSegments[1])
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            startActivity(
                Intent(requireContext(), SimilarNovelActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                    putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.EBOOK.value)
                },
            )
        }
    }

    /**
     * An empty second segment is skipped before parsing, and any parse exception is recorded to
     * Crashlytics and aborts.
     */
    private fun openEbookCover(url: String) {
        val uri = url.toUri()
        if (uri.pathSegments.size > 1 && !uri.pathSegments[1].isNullOrEmpty()) {
            val ebookId = try {
                Integer.parseInt(uri.pathSegments[1])
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            startActivity(
                Intent(requireContext(), EbookCoverActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                },
            )
        }
    }

    private fun openNovelCover(storyId: Int) {
        startActivity(
            Intent(requireContext(), NovelCoverContentActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
            },
        )
    }

    /**
     * Same second-segment rule as the ebook helpers, with the novel card type for
     * SimilarNovelActivity.
     */
    private fun openNovelSimilar(url: String) {
        val uri = url.toUri()
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            val novelId = try {
                Integer.parseInt(uri.pathSegments[1])
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            startActivity(
                Intent(requireContext(), SimilarNovelActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                    putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
                },
            )
        }
    }

    /**
     * The second segment is passed on as a string without parsing, so non-numeric collection ids
     * still open the list.
     */
    private fun openCollectionList(url: String) {
        val uri = url.toUri()
        if (uri.pathSegments.size > 1 && !uri.pathSegments[1].isNullOrEmpty()) {
            val collectionId = try {
                uri.pathSegments[1].toString()
            } catch (e: Exception) {
                return
            }
            startActivity(
                Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                },
            )
        }
    }

    /**
     * A null result from the parser ends the method without starting anything. Otherwise it builds
     * the same cover-then-reader stack as the id branch of openDeepLink.
     */
    private fun openNovelChapter(url: String) {
        val (novelId, chapterId) = DeeplinkParser.isNovelChapterUri(url) ?: return
        val toNovelInfoIntent =
            Intent(requireContext(), NovelCoverContentActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
        val toContentIntent =
            NovelReaderActivity
                .starterIntent(requireContext(), novelId, chapterId)
        startActivity(toNovelInfoIntent)
        startActivity(toContentIntent)
        requireActivity().overridePendingTransition(
            R.anim.animation_slide_in_right_to_left,
            R.anim.animation_fade_out,
        )
    }

    /**
     * The parser's pair is read as pack id first and novel id second.
     */
    private fun openNovelPackage(url: String) {
        val (packId, novelId) = DeeplinkParser.isPackInfoUri(url) ?: return
        val intent = Intent(requireActivity(), NovelPackageActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        }
        startActivity(intent)
    }

    /**
     * The cover starts before the review list, so back from the reviews lands on the novel's
     * cover.
     */
    private fun openReviewList(url: String) {
        val novelId = DeeplinkParser.getNovelId(url)
        val intent =
            Intent(requireContext(), ReviewListActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            }
        openNovelCover(novelId)
        startActivity(intent)
    }

    /**
     * The page-type extra is added only when the URL mentions "ebook"; otherwise the writer list
     * gets no page type.
     */
    private fun openWriterNovelList(url: String) {
        val userId = DeeplinkParser.getUserId(url)
        val intent =
            Intent(requireActivity(), WriterNovelListActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
                if (url.contains("ebook")) {
                    putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
                }
            }
        startActivity(intent)
    }

    /**
     * A logged-in user with a non-zero novel id gets the collection sheet, and an id of 0 does
     * nothing. A logged-out user is sent to login, and on success the page reloads instead of
     * reopening the sheet.
     */
    private fun openCollectionDialog(url: String) {
        if (UserManager
                .getInstance()
                .isLogin
        ) {
            val novelId = DeeplinkParser.getNovelId(url)
            if (novelId != 0) {
                val collectionDialogFragment =
                    CollectionBottomSheetDialogFragment
                        .Builder()
                        .setAddToCollectionNovelId(novelId.toString())
                        .setAddToCollectionPage(
                            AppScreen.FEATURED_HOME.value,
                        ).build()
                // addToBackStack runs before show, which commits the transaction, so back
                // dismisses the sheet through the child back stack.
                childFragmentManager
                    .beginTransaction()
                    .apply {
                        addToBackStack(TAG_COLLECTION_BOTTOM_SHEET_DIALOG)
                        collectionDialogFragment.show(
                            this,
                            TAG_COLLECTION_BOTTOM_SHEET_DIALOG,
                        )
                    }
            }
        } else {
            loginLauncher.launch(REQUEST_LOGIN_CODE)
        }
    }

    private fun showShareDialog(novelId: Int) {
        val shareDialogFragment =
            ShareBottomSheet
                .ShareContentBuilder()
                .setUrlShare(
                    DeeplinkParser.getNovelUrl(novelId),
                ).setQuoteShare(
                    requireContext().getString(R.string.title_share_default),
                ).build()
        // Same back-stack pattern as the collection sheet, under its own tag.
        childFragmentManager
            .beginTransaction()
            .apply {
                addToBackStack(TAG_SHARE_BOTTOM_SHEET_DIALOG)
                shareDialogFragment.show(this, TAG_SHARE_BOTTOM_SHEET_DIALOG)
            }
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // unused
    }

    /**
     * Anchored to the host activity's bottomNavigationView so the Snackbar sits above that bar.
     */
    override fun onAddToCollectionFailed(message: String) {
        Snackbar
            .make(binding.root, message, Snackbar.LENGTH_SHORT)
            .setAnchorView(requireActivity().findViewById<View>(R.id.bottomNavigationView))
            .show()
    }

    /**
     * The "see list" action passes the possibly null collectionId on to onSeeCollectionClick.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar
            .make(
                binding.root,
                resources.getString(R.string.saved_to_collection),
                Snackbar.LENGTH_SHORT,
            ).apply {
                setAction(R.string.see_list) {
                    onSeeCollectionClick(collectionId, it)
                }
            }.setAnchorView(requireActivity().findViewById<View>(R.id.bottomNavigationView))
            .show()
    }

    /**
     * All setup happens here, including the first page load, so each new view reloads the URL from
     * the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNovelWebViewBinding.inflate(inflater, container, false)

        initInstances()

        return binding.root
    }

    private fun initInstances() {
        // Tied to this fragment's lifecycle. Back first walks the WebView history and finishes the
        // host activity only when no history is left.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                requireActivity().finish()
            }
        }
        // setupWebView must run before loadData so the clients are installed before the first page
        // fires its callbacks.
        setupSwipeRefresh()
        setupWebView()
        loadData()
    }

    /**
     * The headers from AuthHeaderProvider go with this top-level request, and each reload fetches
     * them again.
     */
    private fun loadData() {
        binding.webView.loadUrl(
            viewModel.url,
            AuthHeaderProvider.getHeader(),
        )
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    private fun onSwipeRefresh() {
        loadData()
    }

    /**
     * Installs this fragment as listener for both clients, enables JavaScript, skips the cache so
     * each reload goes to the network, and blocks scripts from opening windows on their own.
     */
    private fun setupWebView() {
        binding.webView.run {
            val webViewClient =
                OverrideUrlWebViewClient(
                    this@NovelWebViewFragment,
                    NovelWebViewFragment::class.java.name,
                )
            val webChromeClient = ProgressWebChromeClient(this@NovelWebViewFragment)
            this.webViewClient = webViewClient
            this.webChromeClient = webChromeClient
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptCanOpenWindowsAutomatically = false
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isLongClickable = false
            // Returning true consumes long presses, so the WebView starts no selection or context
            // menu.
            setOnLongClickListener {
                onWebViewLongClick(it)
            }
        }
    }

    private fun onWebViewLongClick(view: View): Boolean {
        // disable long click from webview
        return true
    }

    private fun onLoginResult(success: Boolean) {
        handleLoginSuccess(success)
    }

    /**
     * Reloading picks up the new auth headers, since loadData asks AuthHeaderProvider again.
     */
    private fun handleLoginSuccess(success: Boolean) {
        if (success) {
            // reload web page once login success
            loadData()
        }
    }

    /**
     * A null collectionId shows a retry toast instead of opening the list.
     */
    private fun onSeeCollectionClick(
        collectionId: String?,
        view: View,
    ) {
        if (collectionId != null) {
            val context = requireContext()
            val intent =
                Intent(context, NovelCollectionListActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                }
            context.startActivity(intent)
        } else {
            requireContext().showToast(getString(R.string.text_error_again_please))
        }
    }

    /**
     * REQUEST_LOGIN_CODE is the input that loginLauncher passes to the login contract. The two
     * tags name both the back-stack entries and the dialog fragments.
     */
    companion object {
        private const val REQUEST_LOGIN_CODE = 1
        private const val TAG_COLLECTION_BOTTOM_SHEET_DIALOG = "collection_bottom_sheet_dialog"
        private const val TAG_SHARE_BOTTOM_SHEET_DIALOG = "share-dialog"
    }
}
