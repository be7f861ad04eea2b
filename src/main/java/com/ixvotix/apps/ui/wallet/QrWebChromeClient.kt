/*
 * An empty WebChromeClient subclass that the QR code WebView uses as it is.
 */
package com.ixvotix.apps.ui.wallet

import android.webkit.WebChromeClient

internal class QrWebChromeClient : WebChromeClient()
