/*
 * Dagger string factory. get() delegates to provide(), which returns the NovelWebViewViewModel
 * class name.
 */
package com.ixvotix.apps.ui.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NovelWebViewViewModelKeyProvider implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }


    public static String provide() {
        // Checks for null, but the source is a literal, so the check passes.
        return Preconditions.checkNotNullFromProvides(NovelWebViewViewModelClassName.provide());
    }

}
