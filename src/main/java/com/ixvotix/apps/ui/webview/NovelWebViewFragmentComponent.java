/*
 * Injection method the generated fragment component implements for NovelWebViewFragment.
 */
package com.ixvotix.apps.ui.webview;

public interface NovelWebViewFragmentComponent {

    void injectNovelWebViewFragment(NovelWebViewFragment novelWebViewFragment);

}
