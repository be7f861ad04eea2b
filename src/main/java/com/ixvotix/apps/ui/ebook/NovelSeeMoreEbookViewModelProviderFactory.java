package com.ixvotix.apps.ui.ebook;

import dagger.internal.Preconditions;

import provider.StringProvider;

/**
 * Exposes the same name, failing immediately if the provided value were null.
 */
public final class NovelSeeMoreEbookViewModelProviderFactory implements StringProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NovelSeeMoreEbookViewModelNameProvider.provide());
  }
}
