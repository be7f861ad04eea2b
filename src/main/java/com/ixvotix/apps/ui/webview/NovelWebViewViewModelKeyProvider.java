package com.ixvotix.apps.ui.webview;

public final class NovelWebViewViewModelKeyProvider implements pr.a_2 {

    public static String provide() {
        // The argument is a constant literal, so the not-null check always passes here.
        return np.b_2.checkNotNullFromProvides(NovelWebViewViewModelClassName.provide());
    }

}
