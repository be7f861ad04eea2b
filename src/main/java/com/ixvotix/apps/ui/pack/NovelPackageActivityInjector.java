/*
 * Declares the single method that injects a NovelPackageActivity's dependencies.
 */
package com.ixvotix.apps.ui.pack;

public interface NovelPackageActivityInjector {
  void injectNovelPackageActivity(NovelPackageActivity activity);
}
