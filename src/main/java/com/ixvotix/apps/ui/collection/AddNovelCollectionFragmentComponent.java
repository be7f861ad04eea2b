/*
 * Lets the fragment base inject an AddNovelCollectionFragment through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface AddNovelCollectionFragmentComponent {
  void injectAddNovelCollectionFragment(AddNovelCollectionFragment addNovelCollectionFragment);
}
