/*
 * Search recent-suggestions provider that stores past queries under AUTHORITY, which must match
 * the authority the provider is registered with.
 */
package com.ixvotix.apps.adapter;

import android.content.SearchRecentSuggestionsProvider;

public class MySuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "com.ixvotix.apps.adapter.MySuggestionProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;
 
    public MySuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
