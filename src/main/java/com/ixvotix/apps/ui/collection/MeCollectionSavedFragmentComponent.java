/*
 * Lets SavedCollectionFragmentBase inject a MeCollectionSavedFragment through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface MeCollectionSavedFragmentComponent {
  void injectMeCollectionSavedFragment(MeCollectionSavedFragment meCollectionSavedFragment);
}
