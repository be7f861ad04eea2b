package com.ixvotix.apps.ui.novelreader;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Provides the class name of NovelReaderViewModel, checked to be non-null.
 */
public final class NovelReaderViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws on null, but the name is a constant literal and never null.
    return checkNotNullFromProvides(NovelReaderViewModelName.provide());
  }
}
