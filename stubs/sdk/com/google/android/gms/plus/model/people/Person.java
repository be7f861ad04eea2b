// Stand-in for Google+ sign-in (com.google.android.gms:play-services-plus): not served by the registry.
package com.google.android.gms.plus.model.people;

public interface Person {
    String getDisplayName();

    String getBirthday();

    String getId();

    int getGender();
}
