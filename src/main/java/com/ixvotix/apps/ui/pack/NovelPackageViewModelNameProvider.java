package com.ixvotix.apps.ui.pack;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

/**
 * Provides the class name of NovelPackageViewModel, checked to be non-null.
 */
public final class NovelPackageViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws on null, but the name is a constant literal and never null.
    return checkNotNullFromProvides(NovelPackageViewModelName.provide());
  }
}
