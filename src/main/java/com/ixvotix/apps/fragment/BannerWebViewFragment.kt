/*
 * Shows a web page in a WebView and routes tapped links either to native screens, back into the
 * WebView, or out to a Chrome Custom Tab. The current address lives in mUrl. onCreate sets it from
 * the arguments or from saved state, loadWebView adds app query parameters for the app's own host,
 * and onPageFinished and the in-app link branch of checkClickLinkWebView update it again. onCreate
 * must run before onCreateView, because setupWebView calls loadWebView with mUrl straight away. A
 * Custom Tabs service is bound in onCreate to warm up Chrome and unbound in onDestroy, while the
 * hosting activity drives back navigation through canGoBack and goBack.
 */
package com.ixvotix.apps.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.util.AppContextHolder
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.NovelPackActivity
import com.ixvotix.apps.activity.NovelReaderActivity
import com.ixvotix.apps.activity.SearchResultTagActivity
import com.ixvotix.apps.activity.WritersNovelListActivity
import com.ixvotix.apps.bus.HomeFragmentBus
import com.ixvotix.apps.helper.SometingStyle
import com.ixvotix.apps.helper.URLComponents
import app.ui.MiscUtils
import com.ixvotix.apps.struct.Recommended
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.util.HeaderUrlUtils
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar

import timber.log.Timber

/**
 * Holds the WebView, its refresh and progress widgets, and the Custom Tabs connection for one
 * banner page.
 */
class BannerWebViewFragment : Fragment() {

    private val CHROME_PACKAGE_NAME = "com.android.chrome"

    /**
     * Nullable because it is only assigned in initInstances, after onCreate has already run.
     */
    private var webView: WebView? = null
    private lateinit var progressBar: EnchantedProgressBar
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Address to load and to save, replaced in onCreate and kept in step with the page shown.
     */
    private var mUrl: String? = ""
    private var customTabsSession: CustomTabsSession? = null
    /**
     * Kept so onDestroy can unbind the same connection that connectCustomTabsService bound.
     */
    private var customTabsServiceConnection: CustomTabsServiceConnection? = null


    companion object {
        /**
         * The URL is stored under the same key that onCreate reads back.
         */
        fun newInstance(url: String) : BannerWebViewFragment {
            val args = Bundle().apply {
                putString("ARGUMENT_URL", url)
            }

            return BannerWebViewFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_banner_webview, container, false)
        initInstances(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default page is used when the key is missing. If the arguments bundle itself is
        // null, mUrl becomes null, and isReaderHubHost then reports false for it.
        mUrl = arguments?.getString("ARGUMENT_URL", "https://app.readerhub.example/")
        // A saved URL overrides the argument, so a recreated fragment reloads the last finished
        // page rather than the first one.
        savedInstanceState?.let { onRestoreInstanceState(it) }
        // Binding here gives Chrome time to warm up before any outbound link is tapped;
        // requireContext is valid because the fragment is attached during onCreate.
        connectCustomTabsService()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved value may already carry the app parameters; loadWebView checks for
        // "app_version", so they are not appended a second time.
        outState.putString("BUNDLE_URL", mUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection is non-null once onCreate has run, so this unbinds exactly what was
        // bound.
        if (customTabsServiceConnection != null) {
            context?.unbindService(customTabsServiceConnection!!)
        }
    }

    // Generally, when activity was destroyed and restore.
    private fun onRestoreInstanceState(savedInstanceState: Bundle) {
        mUrl = savedInstanceState.getString("BUNDLE_URL", "https://app.readerhub.example/")
    }

    private fun initInstances(rootView: View) {
        setHasOptionsMenu(true)
        progressBar = rootView.findViewById(R.id.progressBarBannerFragment)
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshBannerFragment)
        webView = rootView.findViewById(R.id.webViewBannerFragment)

        swipeRefresh.setOnRefreshListener { loadWebView() }
        activity.let {
            SometingStyle.setSwipeLayoutGlobalStyle(it, swipeRefresh)
            SometingStyle.setRoundConnerProgressBarStyle(it, progressBar)
        }

        // Stays hidden until onPageStarted shows it for the first load.
        progressBar.visibility = View.GONE
        progressBar.progress = 0F

        // Must come after the views are found, since both clients write to progressBar and
        // swipeRefresh.
        setupWebView()

    }

    private fun setupWebView() {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

        // Each load goes to the network, so a swipe refresh always fetches the page again instead
        // of reusing a cached copy.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // WebView reports progress from 0 to 100, and the bar takes the same value as a
                // float.
                progressBar.progress = newProgress.toFloat()
            }
        }

        webView?.webViewClient = object : WebViewClient() {


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Ends the spinner started by a swipe, which triggers loadWebView through the
                // listener set in initInstances.
                swipeRefresh.isRefreshing = false
                progressBar.visibility = View.GONE
                // Records the final address, after any redirects, so a refresh or a saved state
                // reloads the page actually shown.
                mUrl = url
                activity?.let {
                    val toolbar = it.findViewById<Toolbar>(R.id.toolbar)
                    // The toolbar is looked up by id in the hosting activity; without one the
                    // title is left unchanged.
                    if(toolbar != null) toolbar.title = view?.title
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Timber.d("url : " + url)
                swipeRefresh.isRefreshing = false
                progressBar.visibility = View.VISIBLE
            }

            // Returning true cancels the WebView's own navigation, and false lets it load the URL
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView?, uri: String?): Boolean {
                return checkClickLinkWebView(uri)
            }

        }
        loadWebView()
    }

    private fun loadWebView() {
        mUrl?.let {
            // Only the app's own host gets parameters, and only once. Example: path "/promo?x=1"
            // already has "?", so "&app_version=…" is appended; path "/promo" gets
            // "?app_version=…" instead.
            if (!it.contains("app_version") && isReaderHubHost(it)) {
                var query = "?"
                if (it.contains("?")) {
                    query = "&"
                }
                // Appends to the field itself, so the longer URL is also what later gets saved and
                // shared.
                mUrl += "${query}app_version=2.4.16&app_build_version=221&app_id=com.ixvotix.apps&os=android&os_version=${Build.VERSION.SDK_INT}"
            }

        }
        // Headers from HeaderUrlUtils are sent only to the app's host; other sites load without
        // them.
        if (isReaderHubHost(mUrl)) {
            webView?.loadUrl(mUrl, HeaderUrlUtils.getHeader())
        } else {
            webView?.loadUrl(mUrl)
        }
    }

    private fun isReaderHubHost(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host?.lowercase() } ?: return false
        return host == "readerhub.example" || host.endsWith(".readerhub.example")
    }

    private fun openNovelCover(storyId: Int) {
        // Uses the same story id extra key as openPageReader.
        val intent = Intent(activity, NovelCoverContentActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyId)
        startActivity(intent)
    }

    private fun getShareIntent(): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mUrl)
        shareIntent.putExtra(Intent.EXTRA_TEXT, mUrl)
        startActivity(Intent.createChooser(shareIntent, "Share link"))
        return shareIntent
    }


    /**
     * Returns true when the link has been handled (a native screen, a bus event, an in-WebView
     * reload or a Custom Tab) and false to let the WebView load it. The url must not be null, or
     * the non-null assertion throws. Matching is by substring over the whole string, so the order
     * of the branches decides where a link goes.
     */
    fun checkClickLinkWebView(url: String?): Boolean {
        Timber.d("Check url : " + url)
        var novelStoreUri: List<String>
        when {
            // This test ignores scheme and host, so any URL containing "dekd" enters here, and the
            // later host-based branches are never reached for it.
            url!!.contains("dekd") -> {

                when {
                    url.contains("dekd.novel") -> {
                        when {
                            url.contains("featured") -> {
                                // Each list link fires a named event on HomeFragmentBus and then
                                // leaves this screen with a back press.
                                HomeFragmentBus.getInstance().trigger("novel_featured")
                                activity?.onBackPressed()
                                return true
                            }
                            url.contains("top") -> {
                                HomeFragmentBus.getInstance().trigger("novel_list_top")
                                activity?.onBackPressed()
                                return true
                            }
                            url.contains("latest") -> {
                                HomeFragmentBus.getInstance().trigger("novel_list_lasted")
                                activity?.onBackPressed()
                                return true
                            }
                            url.contains("store") -> {
                                // Only the store event carries the full URL, wrapped in
                                // EventParams.
                                HomeFragmentBus.getInstance().trigger("novel_store", EventParams(url))
                                activity?.onBackPressed()
                                return true
                            }
                            url.contains("notification") -> {
                                HomeFragmentBus.getInstance().trigger("novel_notification")
                                activity?.onBackPressed()
                                return true
                            }
                            // Checked before "tag" and "page", so a link containing both "id" and
                            // one of those opens the story cover.
                            url.contains("id") -> {
                                openNovelCover(MiscUtils.getStoryIdFromDeepLink(Uri.parse(url).toString()))
                                return true
                            }
                            url.contains("tag") -> {
                                // Last non-empty path segment is the tag
                                novelStoreUri = Regex("/").split(url).dropLastWhile { it.isEmpty() }
                                val intent = Intent(activity, SearchResultTagActivity::class.java)
                                // Example: a link ending in "/tag/fantasy/" splits into [...,
                                // "tag", "fantasy", ""]; the trailing empty piece is dropped, so
                                // "fantasy" is the query tag.
                                intent.putExtra("query_tag", novelStoreUri.last())
                                startActivity(intent)
                                return true
                            }
                            url.contains("page") -> {
                                when {
                                    // The specific payment paths are tested before the bare
                                    // "payment", which falls back to the iap tab. Each of them
                                    // finishes the current activity after starting the payments
                                    // screen.
                                    url.contains("payment/iap") -> {
                                        intentCoinPayments("iap")
                                        activity?.finish()
                                        return true
                                    }
                                    url.contains("payment/truemoney") -> {
                                        intentCoinPayments("truemoney")
                                        activity?.finish()
                                        return true
                                    }
                                    url.contains("payment/qrcode") -> {
                                        intentCoinPayments("qrcode")
                                        activity?.finish()
                                        return true
                                    }
                                    url.contains("payment") -> {
                                        intentCoinPayments("iap")
                                        activity?.finish()
                                        return true
                                    }
                                    // "profile" and "collection" are tested before "novel", so a
                                    // page link containing several of these goes to the first
                                    // match.
                                    url.contains("profile") -> {
                                        openPageWriterProfile(url)
                                        return true
                                    }

                                    url.contains("collection") -> {
                                        openPageCollectionDetail(url)
                                        return true
                                    }
                                    url.contains("novel") -> {
                                        when {
                                            // "chapter" wins over "pack"; any other novel page
                                            // link opens the cover using the id taken from the
                                            // deep link.
                                            url.contains("chapter") -> {
                                                openPageReader(url)
                                            }
                                            url.contains("pack") -> {
                                                openPagePackInfo(url)
                                            }
                                            else -> openNovelCover(MiscUtils.getStoryIdFromDeepLink(url))
                                        }
                                        return true
                                    }
                                    else -> {
                                        // Unrecognised page links are consumed, so the WebView
                                        // neither loads nor opens them.
                                        return true
                                    }
                                }
                            }
                            else -> {
                                return true
                            }
                        }
                    }

                    // Links that are not inside the app's domain but contain "dekd" and "novel"
                    // open a cover with an id parsed by getStoryIdFromUrl. Any other "dekd" link
                    // ends the when and reaches the final return false.
                    url.contains("novel") && !url.contains("readerhub.example") -> {
                        openNovelCover(MiscUtils.getStoryIdFromUrl(Uri.parse(url).toString()))
                        return true
                    }

                    else -> {
                    }
                }
            }
            // The three exact featured-writer root addresses just close the activity. Any deeper
            // featured address is returned to the caller as "LOAD_URL_FEATURED" with RESULT_OK.
            isReaderHubHost(url) && url.contains("readerhub.example/writer/featured") -> {
                when (url) {
                    "https://app.readerhub.example/writer/featured",
                    "https://www.readerhub.example/writer/featured",
                    "https://www.readerhub.example/writer/featured/" -> {
                        activity?.finish()
                        return true
                    }
                    else -> {
                        val resultIntent = Intent()
                        resultIntent.putExtra("LOAD_URL_FEATURED", url)
                        activity?.setResult(Activity.RESULT_OK, resultIntent)
                        activity?.finish()
                        return true
                    }
                }
            }
            // Other app-host links are reloaded through loadWebView so they gain the parameters
            // and headers. Returning true stops the WebView from loading the bare URL.
            url.contains("goback_featured") ||
                    isReaderHubHost(url) -> {
                mUrl = url
                loadWebView()
                return true
            }
            // Any other URL that URLUtil accepts opens outside the WebView in a Custom Tab.
            URLUtil.isValidUrl(url) -> {
                openCustomTabChrome(url)
                return true
            }
            else -> {
            }
        }
        // Reached only for strings that no branch above handled, leaving them to the WebView.
        return false
    }

    private fun openPageCollectionDetail(url: String) {
        val uri = Uri.parse(url)
        // The collection id is the second path segment: path "/collection/123" gives "123". With
        // fewer segments, or an empty second one, nothing opens.
        if (uri.pathSegments.size > 1 && !uri.pathSegments[1].isNullOrEmpty()) {
            val collectionId = try {
                uri.pathSegments[1].toString()
            } catch (e: Exception) {
                return
            }

            val intent = Intent(
                AppContextHolder.getInstance().context,
                NovelCollectionListActivity::class.java
            )
            intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
            startActivity(intent)
        }
    }

    private fun openPagePackInfo(url: String) {
        // isPackInfoUri yields a pair, or null when the URL does not match; with null nothing
        // opens, though the caller still consumes the link.
        URLComponents.isPackInfoUri(url)?.let {
            NovelPackActivity.show(requireActivity(), it.first, it.second)
        }
    }

    private fun openPageReader(url: String) {
        URLComponents.isNovelChapterUri(url)?.let {
            val coverIntent = Intent(
                AppContextHolder.getInstance().context,
                NovelCoverContentActivity::class.java
            ).apply {
                putExtra("com.ixvotix.apps.EXTRA_STORY_ID", it.first)
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            // The reader intent is built for the parsed story and chapter, with the fixed extra
            // arguments shown.
            val novelIntent = NovelReaderActivity.starterIntent(
                AppContextHolder.getInstance().context,
                it.first,
                it.second,
                0F,
                Recommended.None
            )
            // The cover starts first, without animation, and the reader opens on top of it, so
            // backing out of the reader lands on the cover.
            startActivity(coverIntent)
            startActivity(novelIntent)
            requireActivity().overridePendingTransition(R.anim.animation_slide_in_right_to_left, R.anim.animation_fade_out)
        }
    }

    private fun openPageWriterProfile(url: String) {
        // The writer id is read with the same deep-link helper that is used for story ids.
        val userId = MiscUtils.getStoryIdFromDeepLink(url)
        val intent = Intent(requireActivity(), WritersNovelListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
        startActivity(intent)
    }

    private fun connectCustomTabsService() {
        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onServiceDisconnected(name: ComponentName?) {

            }

            // As soon as the service connects, a session is created and the browser is warmed up.
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                //Pre-warming
                createCustomTabsSession(client)
            }
        }
        // Binds only to Chrome's package, and the returned success flag is ignored.
        CustomTabsClient.bindCustomTabsService(requireContext(), CHROME_PACKAGE_NAME, customTabsServiceConnection!!)
    }

    private fun createCustomTabsSession(customTabsClient: CustomTabsClient) {
        // warmup is called with zero flags.
        customTabsClient.warmup(0L)
        customTabsSession = customTabsClient.newSession(object : CustomTabsCallback() {

            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {

            }
        })
    }

    /**
     * The tab shows the page title and allows instant apps, and CLEAR_TOP is added to its intent.
     */
    private fun openCustomTabChrome(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.setInstantAppsEnabled(true)
        val customTabsIntent = builder.build()
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }

    /**
     * Returns false while the WebView is not yet created or has no history.
     */
    fun canGoBack(): Boolean {
        if (webView?.canGoBack() == true) {
            return true
        }
        return false
    }

    fun goBack() {
        webView?.goBack()
    }

    private fun intentCoinPayments(tabPayment: String) {
        val intent = Intent(activity, CoinPaymentsActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", tabPayment)
        startActivity(intent)
    }

}
