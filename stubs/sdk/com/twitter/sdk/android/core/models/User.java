// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): not served by the registry.
package com.twitter.sdk.android.core.models;

public class User {
    public final long id;
    public final String screenName;
    public final String email;
    public final String profileImageUrl;

    public User(long id, String screenName, String email, String profileImageUrl) {
        this.id = id;
        this.screenName = screenName;
        this.email = email;
        this.profileImageUrl = profileImageUrl;
    }
}
