/*
 * Lets the activity base inject an EditNovelCollectionActivity through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface EditNovelCollectionActivityComponent {
  void injectEditNovelCollectionActivity(EditNovelCollectionActivity editNovelCollectionActivity);
}
