/*
 * Abstract base for state objects that export themselves as a Bundle and load from
 * SharedPreferences; the base saves only its name under key "name" and derives a namespace from
 * the runtime class's simple name.
 */
package com.ixvotix.apps.libraries.StateObject;

import android.content.SharedPreferences;
import android.os.Bundle;

public abstract class BaseStateObject {
    public String name;

    public abstract Bundle getBundle();
    public abstract void loadToPreference(SharedPreferences preferences);

    public void saveToPreference(SharedPreferences.Editor editor) {
        editor.putString("name", this.name);
    }

    protected String attachNameSpace(String key) {
        return this.getClass().getSimpleName() + "." + key;
    }

    public String getNamespace() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean equals(Object sec) {
        // Equality depends only on the runtime class's simple name, so the name field is ignored.
        return this.getClass().getSimpleName().equals(sec.getClass().getSimpleName());
    }
}
