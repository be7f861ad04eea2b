package app.route;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * One screen on the route stack (app.navigation.RouteStack): the route it was pushed under and
 * the state it restores from. saveToPreference writes the state under keys prefixed with the
 * entry's class name (attachNameSpace).
 */
public abstract class RouteEntry {
    public String name;
    public String route;

    public abstract Bundle getBundle();

    public void saveToPreference(SharedPreferences.Editor editor) {
        editor.putString("name", this.name);
    }

    /**
     * Reads back what saveToPreference wrote (older RouteConfig restores the stack this way).
     */
    public void loadToPreference(SharedPreferences preferences) {
        this.name = preferences.getString("name", this.name);
    }

    /**
     * A subclass named Foo turns key "id" into "Foo.id".
     */
    protected String attachNameSpace(String key) {
        return this.getClass().getSimpleName() + "." + key;
    }

    public String getNamespace() {
        return this.getClass().getSimpleName();
    }
}
