/*
 * Forwards WebView loading progress, an integer from 0 to 100, to the listener given at
 * construction.
 */
package com.ixvotix.apps.util

import android.webkit.WebChromeClient
import android.webkit.WebView

class NovelWebChromeClient(private val onProgressWebView: OnProgressWebView) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        onProgressWebView.updateProgressLoadWebView(newProgress)
    }

    interface OnProgressWebView {
        fun updateProgressLoadWebView(progress: Int)
    }
}
