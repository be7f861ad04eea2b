/*
 * Lets the fragment base inject a MeCollectionFragment through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface MeCollectionFragmentComponent {
  void injectMeCollectionFragment(MeCollectionFragment meCollectionFragment);
}
