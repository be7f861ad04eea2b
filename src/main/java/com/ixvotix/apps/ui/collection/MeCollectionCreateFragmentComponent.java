/*
 * Lets the fragment base inject a MeCollectionCreateFragment through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface MeCollectionCreateFragmentComponent {
  void injectMeCollectionCreateFragment(MeCollectionCreateFragment meCollectionCreateFragment);
}
