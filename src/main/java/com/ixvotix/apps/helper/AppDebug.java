/*
 * Builds a diagnostic report about the app, device, login state and network for users to include
 * when reporting a problem, and wraps toasts and Firebase Crashlytics exception recording.
 * getDebugingUserInfo puts the report together from Build fields, getDeviceName, the WebView
 * version, the DDUser singleton and private shared preferences. For a logged-in user it also adds
 * networkType, which reads connectivity through the context held by AppContextHolder.
 */
package com.ixvotix.apps.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.DDAL.libraries.WebViewVersionChecker;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppDebug {
    public AppDebug() {}

    public static void log(String tag, String message) {
    }

    public static void logE(String tag, String message) {
    }

    public static void toast(Context c, String text) {
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records the throwable as a non-fatal report and returns without rethrowing, so the caller
     * carries on.
     */
    public static void crashlog(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Returns one string made of a fixed heading followed by "\n Label: value" lines. A guest gets
     * only "Login: GUEST" after the device lines. A logged-in user also gets token presence,
     * restore data and network state. The token values themselves never appear in the report, only
     * "exist" or "empty".
     */
    public static String getDebugingUserInfo(Context context) {
        String instructions = "ข้อมูลมือถือที่ใช้ เพื่อการตรวจสอบหาสาเหตุของปัญหา:";
        String applicationName = context.getResources().getString(R.string.app_name);
        String applicationVersion = "2.4.16";
        String applicationVersionCode = "221";
        String device = "\n Device: " + Build.DEVICE + " : " + getDeviceName();
        String model = "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
        String os = "\n OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
        String osApi = "\n OS API Level: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
        String webView = "\n WebView version: " + WebViewVersionChecker.getWebViewVersion();
        String login;
        String restore = "";
        String refreshToken = DDUser.getInstance().getRefreshToken();
        String storeToken = DDUser.getInstance().getStoreToken();

        if (DDUser.getInstance().isLogin()) {
            login = "\n Login: " + DDUser.getInstance().getUsername() + " ,type:" + (int) DDUser.getInstance().getLoginType();
            // The two token tests are written in opposite forms, but each prints "exist" only for
            // a non-null, non-empty token.
            login += "\n Meta: rft:" + ((refreshToken != null && !refreshToken.isEmpty()) ? "exist" : "empty") + " , stt:" + ((storeToken == null || storeToken.isEmpty()) ? "empty" : "exist");
            login += "\n Login Application Info => isLogin:" + (DDUser.getInstance().isLogin() ? "T" : "F") + " , isOnline: " + (DDUser.getInstance().isOnline() ? "T" : "F");

            AppContextHolder.getInstance().getContext();
            // Missing preference keys default to "", and the lines below print "-" for them, so a
            // user who was never restored shows "-" twice.
            SharedPreferences sharedPreferences = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
            String dateTime = sharedPreferences.getString("DDUser_lasted_restore_datetime", "");
            String restoreCode = sharedPreferences.getString("DDUser_lasted_restore_code", "");
            restore = "\n Last refresh token: " + (dateTime.isEmpty() ? "-" : dateTime);
            restore += "\n restore code: " + (restoreCode.isEmpty() ? "-" : restoreCode);
            restore += "\n Network: " + MyAjax.isNetworkOnline();
            // If networkType throws, the exception is caught here: the Network Type line is
            // omitted and the rest of the report is still returned.
            try {
                restore += "\n Network Type: " + networkType();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            login = "\n Login: GUEST";
        }

        // Field order in the output: app name, version, version code, device, model, OS, API
        // level, WebView, login block, restore block.
        return instructions + "\n Application Name: " + applicationName + "\n Application Version: " + applicationVersion + "\n Application Version Code: " + applicationVersionCode + device + model + os + osApi + webView + login + restore;
    }

    /**
     * Example: manufacturer "lge" with model "Nexus 5" does not match startsWith, so the result is
     * "Lge Nexus 5". A model that already begins with the manufacturer is returned alone,
     * capitalized. The check is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            return "HTC " + model;
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter after the start or after whitespace and leaves every other
     * character as it is. Non-letters do not use up the flag: "1a b" becomes "1A B". Null or empty
     * input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    /**
     * Checks run in a fixed order and the first match wins: connected Wi-Fi gives "WIFI", a mobile
     * entry with EDGE or GPRS subtype gives "2G", any other available and connected mobile gives
     * "3G", connected WiMAX gives "4G", and otherwise "np". The 2G test looks only at the subtype,
     * not at connection state.
     */
    public static String networkType() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isAvailable() && info.isConnectedOrConnecting()) {
            return "WIFI";
        }

        info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null && (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
                || info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS)) {
            return "2G";
        }

        if (info != null && info.isAvailable() && info.isConnectedOrConnecting()) {
            return "3G";
        }

        info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
        if (info != null && info.isAvailable() && info.isConnectedOrConnecting()) {
            return "4G";
        }

        return "np";
    }

    /**
     * Ignores the context and returns the same fixed version text that getDebugingUserInfo prints.
     */
    public static String getAppVersion(Context context) {
        return "2.4.16";
    }
}
