/*
 * A dagger Factory over MainViewModelName.provide. get delegates to the static provide, which
 * fails with NullPointerException if the name were null.
 */
package com.ixvotix.apps.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelName.provide());
  }
}
