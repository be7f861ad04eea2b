/*
 * Lets the fragment base inject a CreateCollectionFragment through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface CreateCollectionFragmentComponent {
  void injectCreateCollectionFragment(CreateCollectionFragment createCollectionFragment);
}
