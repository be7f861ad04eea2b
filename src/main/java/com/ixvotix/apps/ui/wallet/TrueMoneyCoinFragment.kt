package com.ixvotix.apps.ui.wallet

import app.api.withApiOrigin
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.ixvotix.apps.bus.PaymentsBus
import com.ixvotix.apps.R
import com.ixvotix.apps.view.ElementsMedic.EnchantedWebView
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.squareup.otto.Subscribe
import app.ui.fragment.BaseRequestFragment
import app.reader.ReaderSettings
import com.ixvotix.DDAL.helpers.MapBuider
import app.session.UserManager
import app.ui.DeeplinkParser

/**
 * WebView-backed True Money coin page.
 *
 * Loads the wallet page with a bearer token injected into the Authorization header and
 * refreshes it on `ON.RELOAD.COIN.PAYMENTS` events.
 *
 * Night-mode awareness is via [ReaderSettings]: the URL gains a `&nightmode=1` query and
 * the WebView background is switched to the night-mode colour.
 */
class TrueMoneyCoinFragment : BaseRequestFragment() {

    // ── Views ─────────────────────────────────────────────────────────────────
    private lateinit var webView: EnchantedWebView
    private lateinit var loadingView: View
    private lateinit var progressBar: ProgressBar

    // ── State ─────────────────────────────────────────────────────────────────

    /** Progress-bar tint `#F36915`. */
    private val progressColor = -0xc96eb

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_true_money_coin, container, false)
        initViews(rootView)
        return rootView
    }

    // ── Initialisation ────────────────────────────────────────────────────────

    private fun initViews(rootView: View) {
        loadingView = rootView.findViewById(R.id.viewLoadingTrueMoney)
        progressBar = rootView.findViewById(R.id.progressBarLoadingTrueMoney)
        webView = rootView.findViewById(R.id.webViewTrueMoney)

        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with progressColor.
        progressBar.indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)

        val settings = ReaderSettings.getInstance()
        // This runs after webView is assigned above; calling it earlier would touch an
        // uninitialised lateinit and throw.
        applyNightMode(settings.nightMode)

        // If no auth headers are available this sets up the WebView but never loads a page.
        configureWebView()

        // The spinner stays up and the page hidden until onPageFinished swaps them. If nothing is
        // loaded, the spinner stays up for good.
        loadingView.visibility = View.VISIBLE
        webView.visibility = View.GONE
    }

    // ── Authentication ────────────────────────────────────────────────────────

    /** Returns the bearer-token headers or `null` when offline, logged out or without a token. */
    private fun buildAuthHeaders(): Map<String, String>? {
        val token: String = if (UserManager.getInstance().isOnline && UserManager.getInstance().isLogin) {
            UserManager.getInstance().storeToken
        } else {
            ""
        }
        // An empty token, from being offline, logged out or holding no token, yields null. Callers
        // then skip loading rather than request without Authorization.
        if (token.isEmpty()) return null

        val params = MapBuider()
        params.with("Authorization", "Bearer $token")
        return params.map
    }

    // ── URL construction ──────────────────────────────────────────────────────

    private fun buildPageUrl(): String =
        DeeplinkParser.URLQueryItem(withApiOrigin("https://app.novelsite.example/wallet/writerapp/truemoney")) + getNightModeParam()

    private fun getNightModeParam(): String {
        val settings = ReaderSettings.getInstance()
        // The result always begins with '&' and is appended as is, so exactly one nightmode flag,
        // 1 or 0, ends the URL.
        return if (settings != null && settings.nightMode) "&nightmode=1" else "&nightmode=0"
    }

    // ── WebView configuration ─────────────────────────────────────────────────

    private fun applyNightMode(isNightMode: Boolean) {
        if (isNightMode) onNightNodeEnabled() else onNightNodeDisabled()
    }

    /**
     * Configures the embedded WebView: JavaScript enabled, horizontal scroll bar hidden,
     * pinch-zoom disabled, and the no-cache cache mode. Installs a custom [WebViewClient]
     * that keeps every navigation inside the WebView and hides the loading spinner
     * once the page finishes loading.
     */
    private fun configureWebView() {
        val wvSettings = webView.settings
        @Suppress("SetJavaScriptEnabled")
        wvSettings.javaScriptEnabled = true
        wvSettings.javaScriptCanOpenWindowsAutomatically = true
        wvSettings.setSupportZoom(false)
        // Skipping the cache makes every load hit the network, so the coin page is never shown
        // from a stale copy.
        wvSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.isHorizontalScrollBarEnabled = false
        webView.webChromeClient = TrueMoneyChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            @Suppress("OverridingDeprecatedMember")
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This can run more than once per navigation, and each time it just re-applies the
                // same visibility.
                loadingView.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false keeps every link inside this WebView. Only the loadUrl calls
                // here attach the Authorization header.
                return false // Let the WebView handle all URLs internally.
            }
        }

        val headers = buildAuthHeaders() ?: return
        webView.loadUrl(buildPageUrl(), headers)
    }

    // ── Event bus ─────────────────────────────────────────────────────────────

    /**
     * Shows the loading view and refreshes the page on `ON.RELOAD.COIN.PAYMENTS`.
     */
    @Subscribe
    fun __bus__(eventParams: EventParams) {
        // Other bus messages are ignored. This one hides the page and shows the spinner until the
        // reload finishes.
        if (eventParams.isEvent("ON.RELOAD.COIN.PAYMENTS")) {
            loadingView.visibility = View.VISIBLE
            webView.visibility = View.GONE
            onRefresh()
        }
    }

    // ── Night-mode callbacks ──────────────────────────────────────────────────

    /**
     * Sets the WebView background to the theme's white colour.
     */
    fun onNightNodeDisabled() {
        webView.setBackgroundResource(R.color.White)
    }

    /**
     * Sets the WebView background to the theme's night-mode background colour.
     */
    fun onNightNodeEnabled() {
        webView.setBackgroundResource(R.color.NightModeBackground)
    }

    // ── Refresh ───────────────────────────────────────────────────────────────
    fun onRefresh() {
        // Before any page has loaded the URL is null, so a refresh does nothing.
        val url = webView.url ?: return
        // On the loaded wallet page or the wallet payments path the page is rebuilt with fresh
        // headers and the current night-mode flag. Any other page is reloaded as it is.
        if (url.contains(withApiOrigin("https://app.novelsite.example/wallet/writerapp/truemoney")) ||
            url.contains(withApiOrigin("https://www.novelsite.example/payments/wallet/"))) {
            val headers = buildAuthHeaders() ?: return
            webView.loadUrl(buildPageUrl(), headers)
        } else {
            webView.reload()
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onStart() {
        super.onStart()
        // Bus events arrive only between onStart and onStop. A reload posted while stopped is not
        // delivered.
        PaymentsBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        PaymentsBus.getInstance().unregister(this)
    }

    class TrueMoneyChromeClient : WebChromeClient()

    // ── Companion object ──────────────────────────────────────────────────────

    companion object Companion {
        /**
         * The arguments bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): TrueMoneyCoinFragment {
            val args = Bundle()
            val fragment = TrueMoneyCoinFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
