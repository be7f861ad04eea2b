package com.ixvotix.apps.ui.pack;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Provides the class name of NovelPackageViewModel, checked to be non-null.
 */
public final class NovelPackageViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws on null, but the name is a constant literal and never null.
    return checkNotNullFromProvides(NovelPackageViewModelName.provide());
  }
}
