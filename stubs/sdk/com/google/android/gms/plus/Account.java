// Stand-in for Google+ sign-in (com.google.android.gms:play-services-plus): not served by the registry.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Account {
    void clearDefaultAccount(GoogleApiClient client);

    String getAccountName(GoogleApiClient client);
}
