/*
 * Declares the single method that injects a NovelReaderFragment's dependencies.
 */
package com.ixvotix.apps.ui.novelreader;

public interface NovelReaderFragmentInjector {
  void injectNovelReaderFragment(NovelReaderFragment fragment);
}
