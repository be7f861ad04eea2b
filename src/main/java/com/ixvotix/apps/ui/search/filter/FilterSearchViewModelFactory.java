package com.ixvotix.apps.ui.search.filter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the fully qualified class name of FilterSearchViewModel, checked for null.
 */
public final class FilterSearchViewModelFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    /**
     * The name comes from FilterSearchViewModelNameProvider, so change it there, not here.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(FilterSearchViewModelNameProvider.provide());
    }
}
