/*
 * Lets the fragment base inject a NovelCollectionListFragment through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface NovelCollectionListFragmentComponent {
  void injectNovelCollectionListFragment(NovelCollectionListFragment novelCollectionListFragment);
}
