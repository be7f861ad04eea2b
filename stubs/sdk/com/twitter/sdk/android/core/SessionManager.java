// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): not served by the registry.
package com.twitter.sdk.android.core;

/** Holds the signed-in session; empty until one is set (no sign-in service answers here). */
public interface SessionManager<T> {
    T getActiveSession();

    void setActiveSession(T session);

    void clearActiveSession();
}
