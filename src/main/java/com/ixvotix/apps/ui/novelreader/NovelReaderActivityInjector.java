/*
 * Declares the single method that injects a NovelReaderActivity's dependencies.
 */
package com.ixvotix.apps.ui.novelreader;

public interface NovelReaderActivityInjector {
  void injectNovelReaderActivity(NovelReaderActivity activity);
}
