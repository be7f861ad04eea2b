/*
 * Base for screen launchers: callers set a context and a NavigationManager, fill parameters
 * through with(), then call start, which each subclass ends with super.start().
 */
package app.navigation2;

import android.content.Context;

import navigation.NavigationManager;

public abstract class Navigator {
    protected NavigationManager listener;
    protected Context context;

    public void register(NavigationManager listener){
        this.listener = listener;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public void start() throws Exception{
        // Clearing the context means a reused navigator needs setContext again, and register must
        // have been called first.
        this.context = null;
        listener.onStartNavigation();
    }

    public abstract Navigator with(String name, Object value);
}
