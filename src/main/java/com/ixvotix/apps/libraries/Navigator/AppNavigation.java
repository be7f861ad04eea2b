/*
 * Hands out one navigator per destination code and connects it to a launching context. Callers
 * chain from(context), then to(code), then the navigator's with(...) calls and start(). from()
 * stores the context on the single shared instance, and to() copies it into a new navigator and
 * registers itself there. The navigator's start() then calls onStartNavigation() to clear the
 * stored context. Because the context lives on the shared instance, from() must come right before
 * to() for each navigation.
 */
package com.ixvotix.apps.libraries.Navigator;

import android.content.Context;

import com.ixvotix.apps.libraries.Navigator.concrete.MainPageNavigator;
import com.ixvotix.apps.libraries.Navigator.concrete.MemberLoginNavigator;
import com.ixvotix.apps.libraries.Navigator.concrete.MemberRegisterNavigator;
import com.ixvotix.apps.libraries.Navigator.concrete.NavigatorConcrete;
import com.ixvotix.apps.libraries.Navigator.concrete.NovelCommentNavigator;
import com.ixvotix.apps.libraries.Navigator.concrete.NovelCoverNavigator;
import com.ixvotix.apps.libraries.Navigator.concrete.NovelReaderNavigator;
import com.ixvotix.apps.libraries.Navigator.concrete.WebBrowserNavigator;
import com.ixvotix.apps.libraries.Navigator.concrete.WebViewNavigator;

public class AppNavigation {
    /**
     * Destination codes accepted by to(); each one maps to exactly one navigator class.
     */
    public static final int NAV_TO_COVER = 1;
    public static final int NAV_TO_READER = 2;
    public static final int NAV_TO_WEBVIEW = 3;
    public static final int NAV_TO_LOGIN = 4;
    public static final int NAV_TO_MAIN = 5;
    public static final int NAV_TO_NOVEL_COMMENT = 6;
    public static final int NAV_TO_REGISTER = 8;
    public static final int WEB_BROWSER = 99;

    /**
     * Created lazily by getInstance() and never reset once created.
     */
    private static AppNavigation instance;

    private Context from;

    private AppNavigation() {

    }

    public static AppNavigation getInstance() {
        AppNavigation i = instance;
        if (i == null) {
            i = new AppNavigation();
            instance = i;
        }
        return i;
    }

    public AppNavigation from(Context context){
        this.from = context;
        return this;
    }

    /**
     * Unknown codes such as 0 or 7 fall to the default case and return null, so callers must check
     * the result before chaining with(). A fresh navigator is built on every call. It receives
     * whatever context is currently stored, which is null after a previous start() if from() was
     * not called again.
     */
    public NavigatorConcrete to(int to) {
        NavigatorConcrete nav;

        switch (to) {
            case NAV_TO_COVER:
                nav = new NovelCoverNavigator();
                break;
            case NAV_TO_READER:
                nav = new NovelReaderNavigator();
                break;
            case NAV_TO_WEBVIEW:
                nav = new WebViewNavigator();
                break;
            case NAV_TO_LOGIN:
                nav = new MemberLoginNavigator();
                break;
            case NAV_TO_REGISTER:
                nav = new MemberRegisterNavigator();
                break;
            case NAV_TO_MAIN:
                nav = new MainPageNavigator();
                break;
            case NAV_TO_NOVEL_COMMENT:
                nav = new NovelCommentNavigator();
                break;
            case WEB_BROWSER:
                nav = new WebBrowserNavigator();
                break;
            default:
                nav = null;
                break;
        }
        if(nav == null) return null;
        nav.setContext(this.from);
        nav.register(this);
        return nav;
    }

    public void onStartNavigation() {
        this.from = null;
    }
}
