/*
 * Hands out navigators by numeric type from one shared manager. Callers set a context with from(),
 * then call to(), which builds the matching navigator, gives it the stored context and registers
 * the manager with it. onStartNavigation() clears the stored context, so a later to() passes null
 * unless from() is called again.
 */
package navigation;

import android.content.Context;

import app.navigation2.MainActivityNavigator;
import app.navigation2.Navigator;
import app.navigation2.NovelCoverNavigator;
import app.navigation2.NovelReaderNavigator;
import app.navigation2.UserLoginNavigator;
import app.navigation2.WebBrowserNavigator;
import app.navigation2.WebViewNavigator;

public class NavigationManager {

    private static NavigationManager instance;
    /**
     * Shared by every to() call until it is replaced or cleared; from() returns this so the calls
     * can chain.
     */
    private Context context;

    public static NavigationManager getInstance() {
        if (instance == null) {
            instance = new NavigationManager();
        }
        return instance;
    }

    private NavigationManager() {}

    public NavigationManager from(Context context) {
        this.context = context;
        return this;
    }

    public void onStartNavigation() {
        this.context = null;
    }

    public Navigator to(int navigationType) {
        Navigator navigator;
        // Known types are 1 to 5 and 99. For example, to(4) yields a NovelReaderNavigator, while
        // to(6) returns null without touching the context.
        switch (navigationType) {
            case 1:
                navigator = new NovelCoverNavigator();
                break;
            case 2:
                navigator = new UserLoginNavigator();
                break;
            case 3:
                navigator = new MainActivityNavigator();
                break;
            case 4:
                navigator = new NovelReaderNavigator();
                break;
            case 5:
                navigator = new WebViewNavigator();
                break;
            case 99:
                navigator = new WebBrowserNavigator();
                break;
            default:
                return null;
        }
        navigator.setContext(context);
        navigator.register(this);
        return navigator;
    }
}
