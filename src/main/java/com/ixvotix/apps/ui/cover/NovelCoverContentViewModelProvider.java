/*
 * Dagger Factory for the NovelCoverContentViewModel class name; get() and provide() both return
 * the string from NovelCoverContentViewModelClassName after a non-null check.
 */
package com.ixvotix.apps.ui.cover;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NovelCoverContentViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NovelCoverContentViewModelClassName.provide());
  }
}
