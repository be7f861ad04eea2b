package com.ixvotix.apps.host;

import android.webkit.WebView;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's web view finishes loading each page it is given, as a device's does: the page's client and chrome client
 * hear the load start, its progress up to 100 and its end; a script run by a "javascript:" address loads no page.
 * Robolectric's WebView otherwise reports nothing, so screens that hide their loading layer at the end of a load, such
 * as the reader, stayed covered. It draws no page. robolectric.properties installs it for every run, the start
 * command's included.
 */
@Implements(WebView.class)
public class ShadowLoadedWebView extends ShadowWebView {
    @Implementation
    @Override
    protected void loadUrl(String url) {
        loads(url);
        super.loadUrl(url);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        loads(url);
        super.loadUrl(url, headers);
    }

    /** A "javascript:" address runs a script in the page shown and loads no page. */
    private void loads(String url) {
        if (url != null && url.startsWith("javascript:")) performNoPageLoadClientCallbacks();
        else performSuccessfulPageLoadClientCallbacks();
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadData(data, mimeType, encoding);
    }
}
