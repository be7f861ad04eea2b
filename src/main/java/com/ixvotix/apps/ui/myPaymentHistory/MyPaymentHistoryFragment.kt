/*
 * Shows the user's payment history as a web page in a WebView, sending a JWT authorization header
 * when a usable token exists. On creation the fragment attaches observers for the view model's
 * token events, sets up swipe-to-refresh, the WebView and an error view, and then starts the first
 * load. reloadPage either loads viewModel.url with the stored token or asks the view model for a
 * new one. The success event then loads the page, and the failure event shows the error view. Web
 * client callbacks drive the progress bar, save reported URLs into the view model, and route deep
 * links to native screens by matching substrings.
 */
package com.ixvotix.apps.ui.myPaymentHistory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.activityViewModels
import app.util.AppContextHolder
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.DDAL.libraries.TokenStore
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentMyPaymentHistoryBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import app.state.ErrorType
import app.ui.DeeplinkParser
import app.ui.ThemeStyler
import app.wallet.history.WalletHistoryViewModel
import app.common.AuthHeaderProvider
import app.common.OverrideUrlWebViewClient
import app.common.ProgressWebChromeClient

class MyPaymentHistoryFragment : BaseFragment(),
    ProgressWebChromeClient.ProgressListener,
    OverrideUrlWebViewClient.WebViewListener {

    /**
     * Scoped to the host activity, so url and the token events are shared with that activity and
     * outlive this fragment's view.
     */
    private val viewModel by activityViewModels<WalletHistoryViewModel>()
    private lateinit var binding: FragmentMyPaymentHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyPaymentHistoryBinding
            .inflate(inflater, container, false)
        // Observers are attached before initInstances, because setupWebView may start a token
        // request whose result must be handled here.
        observeJwtEvents()
        initInstances()
        return binding.root
    }

    private fun observeJwtEvents() {
        viewModel.eventGetJWTSuccess.observe(viewLifecycleOwner) {
            // Load url with jwt
            loadUrlWithToken(viewModel.url, TokenStore.loadJWTToken())
        }
        viewModel.eventGetJWTFailed.observe(viewLifecycleOwner) {
            // Show error
            binding.errorStateView.visibility = View.VISIBLE
        }
    }

    private fun initInstances() {
        setupSwipeRefresh()
        setupWebView()
        binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
            hideErrorAndReload()
        }
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadPage()
        }
    }

    private fun hideErrorAndReload() {
        binding.errorStateView.visibility = View.GONE
        reloadPage()
    }

    private fun reloadPage() {
        // A stored token is reused only when it is non-empty and not expired. Otherwise a new one
        // is requested, and the page then loads from the success observer.
        if (TokenStore.loadJWTToken().isNotEmpty() && !TokenStore.isExpiredJWTToken()) {
            loadUrlWithToken(viewModel.url, TokenStore.loadJWTToken())
        } else {
            viewModel.getJWTToken()
        }
    }

    private fun loadUrlWithToken(url: String?, token: String) {
        // A blank token falls back to the plain header. A null url loads nothing either way.
        if (token.isNotBlank()) {
            url?.let { binding.webView.loadUrl(it, AuthHeaderProvider.getHeaderForJWT(token)) }
        } else {
            url?.let { binding.webView.loadUrl(it, AuthHeaderProvider.getHeader()) }
        }
    }

    private fun setupWebView() {
        binding.webView.webViewClient = OverrideUrlWebViewClient(this)
        binding.webView.webChromeClient = ProgressWebChromeClient(this)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Bypasses the cache so each load or refresh fetches current history.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = false
        }
        // Runs after the clients and settings are in place so the first load uses them.
        reloadPage()
    }

    override fun onPageStartedWebView() {
        // Stops the swipe spinner as soon as loading starts, leaving only the progress bar
        // visible.
        binding.swipeRefreshLayout.isRefreshing = false
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onPageFinishWebView(title: String?) {
        if (binding.progressBar.visibility == View.VISIBLE) {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onErrorWebView() {
        if (binding.progressBar.visibility == View.VISIBLE) {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun updateProgressLoadWebView(progress: Int) {
        // At 100 the bar is hidden, but the progress value is still written afterwards.
        if (progress == 100) {
            binding.progressBar.visibility = View.GONE
        }
        binding.progressBar.progress = progress.toFloat()
    }

    override fun loadUrl(url: String) {
        // Later reloads fetch this stored URL instead of the one the view model held before.
        viewModel.url = url
    }

    override fun openChromeCustomTab(url: String) {
        val uri = Uri.parse(url)
        val customTabsIntent = CustomTabsIntent.Builder()
            .setUrlBarHidingEnabled(true)
            .setShowTitle(true)
            .build()
        customTabsIntent.launchUrl(requireContext(), uri)
    }

    override fun openDeepLink(url: String) {

        // Links without "page" are ignored. Checks run in order payment, ebook, novel, so a URL
        // containing both "payment" and "novel" opens the payment screen. Within novel, "chapter"
        // wins over "pack". URLs that match none of these do nothing.
        if (url.contains("page")) {
            when {

                url.contains("payment") -> {
                    openPaymentTab()
                }

                url.contains("ebook") -> {
                    openEbookCover(url)
                }

                url.contains("novel") -> {
                    when {
                        url.contains("chapter") -> {
                            openNovelChapter(url)
                        }

                        url.contains("pack") -> {
                            openPackage(url)
                        }

                        else -> {
                            // A non-numeric novel id is logged and no screen opens.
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
    }

    private fun openPaymentTab() {
        val intentToPayment = Intent(requireActivity(), CoinPaymentsActivity::class.java).apply {
            // Asks the payments screen to preselect its "iap" tab.
            putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", "iap")
        }
        startActivity(intentToPayment)
    }

    private fun openNovelCover(storyId: Int) {
        val intent = Intent(requireActivity(), NovelCoverContentActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
        }
        startActivity(intent)
    }

    private fun openEbookCover(url: String) {
        val uri = Uri.parse(url)
        // The ebook id is the second path segment. For example, path /ebook/123 gives segments
        // ["ebook", "123"] and id 123. A missing or empty segment opens nothing.
        if (uri.pathSegments.size > 1 && !uri.pathSegments[1].isNullOrEmpty()) {
            val ebookId: Int
            try {
                ebookId = uri.pathSegments[1].toInt()
            } catch (e: Exception) {
                // A segment that is not an integer is reported to Crashlytics and the method
                // returns without navigating.
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            val intent = Intent(requireContext(), EbookCoverActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
            }
            startActivity(intent)
        }
    }

    private fun openPackage(url: String) {
        // A null result means the URL was not recognised, so no screen opens. Otherwise first is
        // the pack id and second is the novel id.
        val pack = DeeplinkParser.isPackInfoUri(url)
        pack?.let {
            val intent = Intent(requireActivity(), NovelPackageActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_PACK_ID", pack.first)
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", pack.second)
            }
            startActivity(intent)
        }
    }

    private fun openNovelChapter(url: String) {
        DeeplinkParser.isNovelChapterUri(url)?.let {
            // The cover is started first with no animation and the reader second, so the reader
            // sits on top and back returns to the cover. Both intents are built from the
            // application context held by AppContextHolder.
            val coverIntent = Intent(
                AppContextHolder.getInstance().context,
                NovelCoverContentActivity::class.java
            ).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", it.first)
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            val readerIntent = NovelReaderActivity.starterIntent(
                AppContextHolder.getInstance().context,
                novelId = it.first,
                chapterId = it.second
            )
            startActivity(coverIntent)
            startActivity(readerIntent)
            // Replaces the default transition with a slide-in from the right plus a fade-out.
            requireActivity().overridePendingTransition(
                R.anim.animation_slide_in_right_to_left,
                R.anim.animation_fade_out
            )
        }
    }

    /**
     * Requests to open an external browser are deliberately ignored.
     */
    override fun openExternalAppBrowser(url: String) = Unit

    override fun openInAppWebView(url: String) {
        val intent = Intent(requireActivity(), NovelWebViewActivity::class.java)
            .putExtra("com.ixvotix.apps.EXTRA_URL", url)
        startActivity(intent)
    }

    companion object {
        /**
         * Supplies an empty argument bundle, since the fragment reads nothing from its arguments.
         */
        fun newInstance() = MyPaymentHistoryFragment().apply {
            arguments = Bundle()
        }
    }
}
