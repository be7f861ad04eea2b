/*
 * Relays WebView page events to a listener and routes tapped links. Page start, finish and error
 * callbacks are logged, then forwarded to the matching listener method. This client consumes every
 * link tap, sending it to a deep-link handler, back into this WebView, or to a Chrome custom tab.
 */
package com.ixvotix.apps.util

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class NovelWebViewClient(private val onListenerWebViewClient: OnListenerWebViewClient) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("onPageStarted url : $url")
        onListenerWebViewClient.onPageStartedWebView()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished url : $url")
        onListenerWebViewClient.onPageFinishWebView()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        Timber.d("onReceivedError url : ${request?.url}")
        // This overload also fires for failed subresources, so the listener can get errors while
        // the page itself still loads.
        onListenerWebViewClient.onErrorWebView()
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        Timber.tag("TAG_CLICK_URL").d("Url : ${request?.url}")
        val url = request?.url.toString()

        // Checks run in order, so a URL matching both patterns is treated as a deep link.
        if (url.contains("dekd.novel")) {
            onListenerWebViewClient.openDeepLink(url)
        } else if (url.contains("writer/store")) {
            // The page is loaded here directly because returning true below stops the WebView from
            // loading it by itself.
            webView?.loadUrl(url)
            onListenerWebViewClient.loadUrl(url)
        } else {
            onListenerWebViewClient.openChromeCustomTab(url)
        }
        // Every branch returns true, so the WebView never loads a tapped URL on its own.
        return true
    }

    interface OnListenerWebViewClient {
        fun onPageStartedWebView()
        fun onPageFinishWebView()
        fun onErrorWebView()
        fun openDeepLink(deepLink: String)
        fun loadUrl(url: String)
        fun openChromeCustomTab(url: String)
    }
}
