/*
 * Declares the single method that injects a NovelPackageFragment's dependencies.
 */
package com.ixvotix.apps.ui.pack;

public interface NovelPackageFragmentInjector {
  void injectNovelPackageFragment(NovelPackageFragment fragment);
}
