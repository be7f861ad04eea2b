package com.ixvotix.apps.ui.search.filter;

public final class FilterSearchViewModelNameProvider {
    /**
     * Returns the fully qualified class name of FilterSearchViewModel.
     */
    public static String provide() {
        // This is a literal, so renaming or moving FilterSearchViewModel leaves it stale.
        return "com.ixvotix.apps.ui.search.filter.FilterSearchViewModel";
    }
}
