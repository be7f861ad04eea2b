/*
 * Injection method the generated activity component implements for NovelWebViewActivity.
 */
package com.ixvotix.apps.ui.webview;

public interface NovelWebViewActivityComponent {

    void injectNovelWebViewActivity(NovelWebViewActivity novelWebViewActivity);

}
