package com.ixvotix.apps.ui.pack;

/**
 * Provides the class name of NovelPackageViewModel.
 */
public final class NovelPackageViewModelName {
  public static String provide() {
      // Fully qualified class name; it must change if the view model is renamed or moved.
      return "com.ixvotix.apps.ui.pack.NovelPackageViewModel";
    }
}
