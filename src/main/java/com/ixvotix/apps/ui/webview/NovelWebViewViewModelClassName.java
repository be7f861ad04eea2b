/*
 * Returns NovelWebViewViewModel's fully qualified class name as a constant string.
 */
package com.ixvotix.apps.ui.webview;

public final class NovelWebViewViewModelClassName {

    public static String provide() {
        return "com.ixvotix.apps.ui.webview.NovelWebViewViewModel";
    }

}
