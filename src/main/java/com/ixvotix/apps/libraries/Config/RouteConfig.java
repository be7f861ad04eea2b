/*
 * Saves the navigation stack held by RouteStack into the preference file route and rebuilds it
 * later. saveRoute clears the file and lets each entry write its own state. It then stores the
 * entry names as one comma-separated list, topmost first. getRoute reads that list back in reverse
 * and pushes a freshly loaded state object for each name it recognises, so the stack returns to
 * its saved order.
 */
package com.ixvotix.apps.libraries.Config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.AppContextHolder;
import com.ixvotix.apps.helper.Printer;
import app.navigation.RouteStack;
import app.route.RouteEntry;
import com.ixvotix.apps.libraries.StateObject.NovelCoverStateObject;
import com.ixvotix.apps.libraries.StateObject.NovelLightReaderStateObject;

import java.util.Stack;

/**
 * Class RouteConfig
 *
 * .. purpose:
 *      Saves and restores the route state stack in preferences
 */

public class RouteConfig {
    private static SharedPreferences preference;
    private static SharedPreferences.Editor editor;
    protected String configNameSpace;
    protected static RouteConfig instance;


    private RouteConfig() {
        configNameSpace = "route";
    }


    /**
     * .. ฟังก์ชั่น:  getConfigNameSpace().. function::
     *
     * .. ใช้สำหรับ return ค่า ConfigNameSpace หรือ ชื่อ Preference file
     */

    public String getConfigNameSpace() {
        return configNameSpace;
    }


    public static RouteConfig getInstance() {
        if (instance == null) {
            instance = new RouteConfig();
            // Always opened through AppContextHolder's context, so getInstance needs no arguments.
            preference = AppContextHolder.getInstance().getContext().getSharedPreferences(instance.getConfigNameSpace(), Context.MODE_PRIVATE);
            editor = preference.edit();
        }
        return instance;
    }


    public void saveRoute() {
        Printer.log("saveRoute");
        // Removes all old keys first, so entries from an earlier save cannot stay behind.
        preference.edit().clear().apply();
        Stack<RouteEntry> state = RouteStack.getInstance().getStack();
        String[] activityName = new String[state.size()];
        int i = 0;


        // The stack is iterated from bottom to top, and the array is filled from its end, so the
        // top entry ends up first; for bottom A, then B, then top C, the list becomes C,B,A.
        for (RouteEntry eachState : state) {
            Printer.log("route", "state.name", eachState.name, eachState.getBundle().toString());
            i++;

            activityName[activityName.length - i] = eachState.name;
            // Each entry writes its own keys through the shared editor, and one apply below saves
            // them with the list.
            eachState.saveToPreference(editor);

        }
        String message = TextUtils.join(",", activityName);
        Printer.log("saveRoute", message);
        editor.putString("activity.list", message);
        editor.apply();

    }


    public void getRoute() {

        Printer.log("getRoute" , preference.getString("activity.list", ""));
        Stack<RouteEntry> stack = RouteStack.getInstance().getStack();
        // The current stack is discarded, so getRoute replaces navigation state rather than adding
        // to it.
        stack.clear();
        String activityNameList = preference.getString("activity.list","");
        // An empty saved list splits into one empty name, which matches neither branch and leaves
        // the stack empty.
        String[] activityName = activityNameList.split("\\,");
        // Walks the list from its end, so C,B,A pushes A, then B, then C, and C is on top again.
        for (int i = activityName.length - 1; i >= 0; i--) {
            // Only these two names are restored; any other saved name is skipped.
            if("NovelCoverContentActivity".equals(activityName[i])){
                NovelCoverStateObject coverState = new NovelCoverStateObject();
                coverState.loadToPreference(preference);
                coverState.name = "NovelCoverContentActivity";
                stack.push(coverState);
                Printer.log("getRoute NovelCoverStateObject",coverState.getBundle());
            }else if("NovelReaderActivity".equals(activityName[i])){

                NovelLightReaderStateObject reader = new NovelLightReaderStateObject();
                reader.loadToPreference(preference);
                reader.name = "NovelReaderActivity";
                stack.push(reader);
                Printer.log("getRoute NovelReaderStateObject",reader.getBundle());
            }
        }
        Printer.log("getRoute end ",RouteStack.getInstance().getStack().size());
    }



}
