package com.ixvotix.DDAL.helpers;

/**
 * Told when the user logs in or out. Listeners are keyed by the class that made them
 * (getListenerClass), so a second listener from the same place counts as a duplicate; isForce
 * and isDefault add it anyway, isOverride replaces the first. stillListening false removes the
 * listener after the call it gets.
 */
public abstract class DDUserStateChangeListener {

    public abstract void onLogin();

    public abstract void onLogout();

    public boolean stillListening() {
        return true;
    }

    public boolean isForce() {
        return false;
    }

    public boolean isDefault() {
        return false;
    }

    public boolean isOverride() {
        return false;
    }

    public String getListenerClass() {
        return getClass().getName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DDUserStateChangeListener
                && getListenerClass().equals(((DDUserStateChangeListener) o).getListenerClass());
    }

    @Override
    public int hashCode() {
        return getListenerClass().hashCode();
    }
}
