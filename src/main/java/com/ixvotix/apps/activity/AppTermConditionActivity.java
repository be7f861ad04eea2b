/*
 * Shows the terms page in a full-screen WebView built in code, with no layout file or fragment.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvotix.apps.helper.URLComponents;

import app.activity.BaseActivity;
import app.api.ApiOrigin;

/**
 * Shows the terms and conditions page (URLComponents.NOVEL_TERM_CONDITION_PAYMENT_URL).
 */
public class AppTermConditionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // This runs on every onCreate, recreation included, so the page loads afresh after a
        // rotation.
        webView.loadUrl(ApiOrigin.withApiOrigin(URLComponents.NOVEL_TERM_CONDITION_PAYMENT_URL));
    }
}
