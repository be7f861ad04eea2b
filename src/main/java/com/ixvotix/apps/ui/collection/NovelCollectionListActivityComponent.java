/*
 * Lets the activity base inject a NovelCollectionListActivity through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface NovelCollectionListActivityComponent {
  void injectNovelCollectionListActivity(NovelCollectionListActivity novelCollectionListActivity);
}
