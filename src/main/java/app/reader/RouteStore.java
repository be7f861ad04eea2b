/*
 * Saves the navigation stack to a private preferences file. saveRoute clears the file, lets each
 * RouteEntry write its own state through the shared editor, and stores the entry names as one
 * comma-joined string under "activity.list". getInstance must run first to open the file and the
 * editor.
 */
package app.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.navigation.RouteStack;
import app.route.RouteEntry;
import app.ui.DebugLog;
import app.util.AppContextHolder;

import java.util.AbstractCollection;

public class RouteStore {
    protected static RouteStore instance = null;
    private static SharedPreferences routePrefs;

    private static SharedPreferences.Editor routeEditor;
    protected String prefFileName = "route";

    public static RouteStore getInstance() {
        if (instance == null) {
            instance = new RouteStore();
            routePrefs = AppContextHolder.getInstance().getContext()
                    .getSharedPreferences(
                            instance.getConfigNameSpace(), Context.MODE_PRIVATE);
            routeEditor = routePrefs.edit();

        }

        return instance;
    }

    private RouteStore() {
    }

    public String getConfigNameSpace() {
        return prefFileName;
    }

    public void saveRoute() {
        DebugLog.log("saveRoute");

        // Removes data from any earlier save, so routes no longer on the stack leave nothing
        // behind.
        routePrefs.edit().clear().apply();

        AbstractCollection<RouteEntry> stack = RouteStack.getInstance().getStack();
        int i = 0;
        String[] stringList = new String[stack.size()];
        for (RouteEntry state : stack) {
            DebugLog.log("route", "state.name", state.name, state.getBundle().toString());
            // Fills the array from the end, so the names are saved in reverse iteration order. For
            // example, with three entries the indices 2, 1 and 0 are filled in turn.
            stringList[stack.size() - (++i)] = state.name;
            state.saveToPreference(routeEditor);
        }

        String c = TextUtils.join(",", stringList);

        DebugLog.log("saveRoute", c);

        routeEditor.putString("activity.list", c);
        routeEditor.apply();
    }
}
