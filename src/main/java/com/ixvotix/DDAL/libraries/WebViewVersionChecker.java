package com.ixvotix.DDAL.libraries;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import app.util.AppContextHolder;

/**
 * Reads the version of the system WebView and sends the user to the Play Store to update it.
 * WebView 53 refuses valid certificates once its build is old (Certificate Transparency), so pages
 * stay blank until it is updated.
 */
public class WebViewVersionChecker {

    private static final String WEBVIEW_PACKAGE = "com.google.android.webview";
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /**
     * The version name, e.g. "53.0.2785.124", or "" when it cannot be read.
     */
    public static String getWebViewVersion() {
        PackageInfo info = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            info = WebView.getCurrentWebViewPackage();
        } else {
            try {
                info = AppContextHolder.getInstance().getContext().getPackageManager().getPackageInfo(WEBVIEW_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                info = null;
            }
        }
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean currentWebViewHasCTProblem() {
        return getWebViewVersion().startsWith("53.");
    }

    public static boolean hasPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the WebView page of the Play Store, or of the browser when the store is missing.
     */
    public static void invokePlayStoreToUpdateWebView(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + WEBVIEW_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + WEBVIEW_PACKAGE)));
        }
    }
}
