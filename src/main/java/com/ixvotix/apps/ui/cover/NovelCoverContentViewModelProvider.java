package com.ixvotix.apps.ui.cover;

import dagger.internal.Preconditions;

import provider.StringProvider;

public final class NovelCoverContentViewModelProvider implements StringProvider {
  public static String provide() {
    // Throws NullPointerException if the supplied class name is ever null.
    return Preconditions.checkNotNullFromProvides(NovelCoverContentViewModelClassName.provide());
  }
}
