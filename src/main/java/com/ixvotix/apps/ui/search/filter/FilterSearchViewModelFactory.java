package com.ixvotix.apps.ui.search.filter;

import np.b_2;

import pr.a_2;

/**
 * Provides the fully qualified class name of FilterSearchViewModel, checked for null.
 */
public final class FilterSearchViewModelFactory implements a_2 {
    /**
     * The name comes from FilterSearchViewModelNameProvider, so change it there, not here.
     */
    public static String provide() {
        return b_2.checkNotNullFromProvides(FilterSearchViewModelNameProvider.provide());
    }
}
