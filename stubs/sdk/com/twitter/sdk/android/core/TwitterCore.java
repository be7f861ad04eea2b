// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): not served by the registry.
// Its session store starts empty: only a session set through getSessionManager().setActiveSession (e.g. by a
// test) signs anyone in.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>() {
        private TwitterSession active;

        @Override
        public synchronized TwitterSession getActiveSession() {
            return active;
        }

        @Override
        public synchronized void setActiveSession(TwitterSession session) {
            active = session;
        }

        @Override
        public synchronized void clearActiveSession() {
            active = null;
        }
    };

    private TwitterCore() {
    }

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
