/*
 * Lets the activity base inject an AddNovelCollectionActivity through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface AddNovelCollectionActivityComponent {
  void injectAddNovelCollectionActivity(AddNovelCollectionActivity addNovelCollectionActivity);
}
