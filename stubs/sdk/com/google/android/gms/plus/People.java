// Stand-in for Google+ sign-in (com.google.android.gms:play-services-plus): not served by the registry.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.Person;

public interface People {
    PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken);

    Person getCurrentPerson(GoogleApiClient client);

    interface LoadPeopleResult extends Releasable, Result {
    }
}
