package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;

public class AppUpdateChecker {

    private static AppUpdateChecker instance = null;

    private final Context context;
    private final SharedPreferences prefs;

    private AppUpdateChecker() {
        context = AppContextHolder.getInstance().getContext();
        prefs = context.getSharedPreferences("APP_UPDATE", Context.MODE_PRIVATE);
    }

    public static AppUpdateChecker getInstance() {
        if (instance == null) {
            instance = new AppUpdateChecker();
        }
        return instance;
    }

    /**
     * Critical is tested first, so a skipped version never hides it. A normal update needs to
     * exceed both 330 and VERSION_SKIP (0 when unset). With skip 335, normal 335 gives
     * "latest-version" and 336 gives "normal".
     */
    public String checkCaseUpdateApp(int versionCritical, int versionNormal) {

        int versionSkip = prefs.getInt("VERSION_SKIP", 0) ;

        DebugInfo.log("APP_UPDATE", "VersionCritical : " + versionCritical +" , "
                + "VersionNormal : " + versionNormal +" "
                + "VersionCodeApp : 330 , "
                + "VersionSkip : " + versionSkip
        );

        if (versionCritical >= 330  ) {
            return "critical" ;
        } else if (versionNormal > 330 &&  versionNormal > versionSkip ) {
            return "normal" ;
        } else {
            return "latest-version" ;
        }
    }
}
