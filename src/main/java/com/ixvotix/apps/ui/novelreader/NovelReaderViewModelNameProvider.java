package com.ixvotix.apps.ui.novelreader;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

/**
 * Provides the class name of NovelReaderViewModel, checked to be non-null.
 */
public final class NovelReaderViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws on null, but the name is a constant literal and never null.
    return checkNotNullFromProvides(NovelReaderViewModelName.provide());
  }
}
