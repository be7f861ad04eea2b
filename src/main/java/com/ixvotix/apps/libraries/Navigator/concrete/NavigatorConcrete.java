/*
 * Base for the navigators. AppNavigation calls setContext() and register() before returning one,
 * and the with() overloads collect extras. Each shown subclass's start() launches its screen, then
 * calls super.start() to drop the context here and in AppNavigation.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Context;
import android.os.Bundle;

import com.ixvotix.apps.libraries.Navigator.AppNavigation;

public abstract class NavigatorConcrete {
    protected AppNavigation appNavigation;
    protected Context from;

    protected abstract boolean validate() throws Exception;

    public void setContext(Context c) {
        from = c;
    }

    public abstract NavigatorConcrete with(Bundle data) throws Exception;

    public abstract NavigatorConcrete with(String key, Object data);

    public void start() throws Exception {
        from = null;
        appNavigation.onStartNavigation();
    }

    public void register(AppNavigation navigation) {
        appNavigation = navigation;
    }
}
