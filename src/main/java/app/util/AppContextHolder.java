/*
 * Holds one shared Context, which init sets and getContext reads. getInstance creates the holder
 * on its first call.
 */
package app.util;

import android.content.Context;

@Deprecated
public class AppContextHolder {
    private Context context;
    private static AppContextHolder instance;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each call replaces the stored context.
     */
    public void init(Context context) {
        this.context = context;
    }

}
