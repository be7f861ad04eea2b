/*
 * Routes every link a WebView follows. shouldOverrideUrlLoading claims all navigations and sends
 * each URL either to the listener (deep link, Custom Tab, external browser, new in-app web view)
 * or back into the same WebView through loadInWebView. handleAppOpen decides by the app_open query
 * value and otherwise falls back to a rule chosen by the page argument, which is compared with
 * fragment class names. loadInWebView adds the auth header when isTrustedUrl matches, then reports
 * the URL to the listener. Page start, finish and error callbacks are logged and passed on to the
 * listener.
 */
package app.common

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.api.withApiOrigin

import com.ixvotix.apps.ui.featured.FeaturedWebViewFragment
import com.ixvotix.apps.ui.store.NovelStoreFragment

import timber.log.Timber

class OverrideUrlWebViewClient(private val onListenerWebViewClient: WebViewListener,
                               private val page: String = "") : WebViewClient() {

    // Reloads in place when a path segment contains checkPath, otherwise opens an in-app web view
    private fun routeByPathSegment(url: String, wv: WebView?, checkPath: String) {
        val uri = Uri.parse(url)
        // Matching is by substring. With checkPath "featured", the path /featured/abc has a
        // matching segment and reloads in place, while /top has none and opens a new in-app web
        // view.
        val path = uri.pathSegments.firstOrNull { it.contains(checkPath) }

        if (!path.isNullOrEmpty()) {
            loadInWebView(wv, url)
        } else {
            onListenerWebViewClient.openInAppWebView(url)
        }
    }

    private fun handleAppOpen(wv: WebView?, url: String) : Boolean {
        val uri = Uri.parse(url)
        val appOpen = uri.getQueryParameter("app_open")

        // Values are compared as strings with OpenMode.type, so app_open=2 opens a Custom Tab. An
        // absent or unlisted value falls through to the page-based rule.
        when (appOpen) {
            OpenMode.RELOAD.type -> {
                loadInWebView(wv, url)
            }
            OpenMode.IN_APP_WEB_VIEW.type -> {
                onListenerWebViewClient.openInAppWebView(url)
            }
            OpenMode.INTERNAL_APP_BROWSER.type -> {
                onListenerWebViewClient.openChromeCustomTab(url)
            }
            OpenMode.EXTERNAL_APP_BROWSER.type -> {
                onListenerWebViewClient.openExternalAppBrowser(url)
            }
            else -> {
                // page defaults to an empty string, which matches neither fragment name, so such
                // clients reload in place.
                if(page == FeaturedWebViewFragment::class.java.name) {
                    routeByPathSegment(url, wv, "featured")
                } else if(page == NovelStoreFragment::class.java.name){
                    routeByPathSegment(url, wv, "store")
                }else{
                    loadInWebView(wv, url)
                }
            }
        }
        return true
    }

    // The app's own hosts: the three it routes here and those of the pages it opens with this
    // client (featured, store, payment history), each also as moved to the api.origin setting.
    private fun isTrustedUrl(url: String): Boolean =
        listOf(
            "https://portal.example/", "https://www.stories.example/", "https://mobile.example/",
            "https://app.example/", "https://store.reader.example/", "https://novel.example/"
        ).any { url.startsWith(it) || url.startsWith(withApiOrigin(it)) }

    private fun loadInWebView(wv: WebView?, url: String) {
        // Only URLs passing isTrustedUrl carry the AuthHeaderProvider header; all others load with
        // no extra headers.
        if (isTrustedUrl(url)) {
            wv?.loadUrl(url, AuthHeaderProvider.getHeader())
        } else {
            wv?.loadUrl(url)
        }
        // The listener is told even when wv is null, so it sees the URL although nothing was
        // loaded.
        onListenerWebViewClient.loadUrl(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished url : $url")
        // A null view or title is passed on as an empty string.
        val title = view?.title ?: ""
        onListenerWebViewClient.onPageFinishWebView(title)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("onPageStarted url : $url")
        onListenerWebViewClient.onPageStartedWebView()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Timber.d("onReceivedError url : ${request?.url}")
        onListenerWebViewClient.onErrorWebView()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.tag("TAG_CLICK_URL").d("Url : ${request?.url}")
        val url = request?.url.toString()

        // Checks run in this order and match substrings anywhere in the URL. A deep-link URL that
        // also contains "store" still goes to openDeepLink, and any URL containing "featured" or
        // "store" goes to handleAppOpen whatever its host.
        if (url.contains("sample.reader")) {
            onListenerWebViewClient.openDeepLink(url)
        } else if (url.contains("featured")) {
            handleAppOpen(view, url)
        } else if (url.contains("store")) {
            handleAppOpen(view, url)
        } else {
            val uri = Uri.parse(url)
            val appOpen = uri.getQueryParameter("app_open")
            // A URL with a non-empty app_open value is routed by that value regardless of its
            // host.
            if (!appOpen.isNullOrEmpty()) {
                handleAppOpen(view, url)
            } else {
                when {
                    url.startsWith("https://portal.example/") -> {
                        handleAppOpen(view, url)
                    }
                    url.startsWith("https://www.stories.example/") -> {
                        handleAppOpen(view, url)
                    }
                    url.startsWith("https://mobile.example/") -> {
                        handleAppOpen(view, url)
                    }
                    else -> {
                        // All remaining links open in a Chrome Custom Tab, outside this WebView.
                        onListenerWebViewClient.openChromeCustomTab(url)
                    }
                }
            }
        }
        // Returning true stops the WebView from loading the URL itself, so all loading goes
        // through the branches above.
        return true
    }

    interface WebViewListener {
        fun openDeepLink(url : String)
        fun openExternalAppBrowser(url:String)
        fun openChromeCustomTab(url:String)
        fun openInAppWebView(url:String)
        fun loadUrl(url:String)
        fun onPageFinishWebView(title : String?)
        fun onPageStartedWebView()
        fun onErrorWebView()
    }
}
