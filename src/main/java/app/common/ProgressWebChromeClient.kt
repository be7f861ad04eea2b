/*
 * Passes each WebView loading progress update, a value from 0 to 100, straight to a listener the
 * caller supplies, without filtering or storing it.
 */
package app.common

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressWebChromeClient(
    private val onProgressWebView: ProgressListener
) : WebChromeClient() {

    interface ProgressListener {
        fun updateProgressLoadWebView(progress: Int)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        onProgressWebView.updateProgressLoadWebView(newProgress)
    }
}
