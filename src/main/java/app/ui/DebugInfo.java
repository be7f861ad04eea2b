/*
 * Collects device and session details for diagnosis, and sends non-fatal exceptions to
 * Crashlytics. getDebugingUserInfo builds a multi-line report from Build fields, the WebView
 * version, UserManager login state, two saved restore values and the network state, calling
 * getDeviceName and networkType along the way. getDeviceName relies on capitalizeWords. The report
 * says only whether each token is empty, never what it holds.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.session.UserManager;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.WebViewVersionChecker;
import com.ixvotix.DDAL.libraries.MyAjax;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DebugInfo {

    /**
     * Upper-cases the first letter of each word, where a word starts after whitespace. Characters
     * before that letter, such as digits, are kept and do not end the wait: "galaxy s9" becomes
     * "Galaxy S9" and "9x pro" becomes "9X Pro". Null or empty input comes back unchanged.
     */
    private static String capitalizeWords(String phrase){
        if(TextUtils.isEmpty(phrase)) return  phrase;
        String s = "";
        char [] phraseArray = phrase.toCharArray();
        boolean capsNext = true;
        for (char c : phraseArray) {
            if (capsNext && Character.isLetter(c)) {
                s += Character.toUpperCase(c);
                capsNext = false;
                continue;
            }else if (Character.isWhitespace(c))
                capsNext = true;
            s += c;
        }
        return s;
    }

    public static void log(String tag, String message){
    }

    public static void logE(String tag, String message){
    }

    /*
    Send Exception to Crashlytics
     */
    public static void crashlog(Throwable e) {
        /**
         * Non fatal error
         */
        FirebaseCrashlytics.getInstance()
                .recordException(e);

    }
    /*
      Detect network connection type for 2G/3G/4G/WIFI
    */
    public static String networkType(){
        ConnectivityManager cm =
                (ConnectivityManager)
                        AppContextHolder.getInstance().getContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The checks run in a fixed order and the first hit wins: Wi-Fi, then mobile, then WiMAX,
        // and otherwise "np".
        NetworkInfo netInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(netInfoWifi != null){
            if(netInfoWifi.isAvailable() && netInfoWifi.isConnectedOrConnecting()){
                return "WIFI";
            }
        }
        NetworkInfo netInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(netInfoMobile != null){
            int subtype  = netInfoMobile.getSubtype();
            // An EDGE or GPRS mobile network reports "2G" even when not connected, because the
            // subtype is tested before the connection state. Any other connected mobile subtype,
            // LTE included, reports "3G".
            if(subtype == TelephonyManager.NETWORK_TYPE_EDGE || subtype ==  TelephonyManager.NETWORK_TYPE_GPRS){
                return "2G";
            }
            if(netInfoMobile.isAvailable() && netInfoMobile.isConnectedOrConnecting()){
                return "3G";
            }
        }
        NetworkInfo netInfo4G = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
        if(netInfo4G != null){
            if(netInfo4G.isAvailable() && netInfo4G.isConnectedOrConnecting()){
                return "4G" ;
            }
        }
        return "np" ;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The startsWith test is case-sensitive. A model that already begins with the maker's name
        // is used alone; otherwise the capitalized maker is put in front, so maker "abc" and model
        // "X1" give "Abc X1".
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            // HTC is kept all upper-case instead of becoming "Htc".
            if( manufacturer.equalsIgnoreCase("HTC") ){
                return  "HTC "  + model;
            }else{
                return capitalizeWords(manufacturer) + " " + model;
            }
        }
    }

    /**
     * Builds the report one line at a time, and the app version lines are fixed text. The token,
     * restore and network lines appear only for a logged-in user; a guest gets a single Login:
     * GUEST line.
     */
    public static String getDebugingUserInfo(Context context){
        String refreshToken = UserManager.getInstance().getRefreshToken();
        String storetoken = UserManager.getInstance().getStoreToken();

        String ret = "ข้อมูลมือถือที่ใช้ เพื่อการตรวจสอบหาสาเหตุของปัญหา:" ;
        ret += "\n Application Version: 3.4.4";
        ret += "\n Application Version Code: 330" ;
        ret += "\n Device: " + android.os.Build.DEVICE
                + " : "+ DebugInfo.getDeviceName();
        ret += "\n Model (and Product): " +  android.os.Build.MODEL + " ("
                + android.os.Build.PRODUCT + ")";
        ret += "\n OS Version: " + System.getProperty("os.version")
                + "(" + android.os.Build.VERSION.INCREMENTAL + ")";
        ret += "\n OS API Level: " + android.os.Build.VERSION.RELEASE
                + "(" + android.os.Build.VERSION.SDK_INT + ")";
        ret += "\n WebView version: " + WebViewVersionChecker.getWebViewVersion();

        if(UserManager.getInstance().isLogin() ){
            // The login type is cast to int so it prints as a number.
            ret += "\n Login: "+ UserManager.getInstance().getUsername() + " ,type:" + ( int )UserManager.getInstance().getLoginType()  ;
            ret += "\n Meta: rft:" + ((refreshToken == null || refreshToken.isEmpty())?"empty":"exist")
                    + " , stt:" + ((storetoken == null || storetoken.isEmpty())?"empty":"exist") ;
            ret += "\n Login Application Info => isLogin:" +  ((UserManager.getInstance().isLogin())?"T":"F") + " , isOnline: " + ((UserManager.getInstance().isOnline())?"T":"F");

            AppContextHolder.getInstance().getContext();
            // The restore values are read from the "dekd" preferences of the context passed in. A
            // missing or empty value is shown as "-".
            SharedPreferences mPrefs = context.getSharedPreferences("dekd" , Context.MODE_PRIVATE);
            String last_restore_datetime = mPrefs.getString("DDUser_lasted_restore_datetime" , "");
            String restore_code = mPrefs.getString("DDUser_lasted_restore_code" , "");

            ret += "\n Last refresh token: " + ((last_restore_datetime.isEmpty())?"-":last_restore_datetime) ;
            ret += "\n restore code: " + ((restore_code.isEmpty())?"-":restore_code) ;

            ret += "\n Network: "+ String.valueOf(MyAjax.isNetworkOnline());
            // If networkType throws, the stack trace is printed and the report simply leaves out
            // the Network Type line.
            try{ ret += "\n Network Type: "+ networkType();}catch(Exception e){e.printStackTrace();}
        }else{
            ret += "\n Login: GUEST";
        }
        return ret;
    }
}
