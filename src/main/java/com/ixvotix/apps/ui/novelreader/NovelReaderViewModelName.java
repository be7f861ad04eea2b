package com.ixvotix.apps.ui.novelreader;

/**
 * Provides the class name of NovelReaderViewModel.
 */
public final class NovelReaderViewModelName {
  public static String provide() {
      // Fully qualified class name; it must change if the view model is renamed or moved.
      return "com.ixvotix.apps.ui.novelreader.NovelReaderViewModel";
    }
}
