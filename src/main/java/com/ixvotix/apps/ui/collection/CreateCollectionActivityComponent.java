/*
 * Lets the activity base inject a CreateCollectionActivity through its component.
 */
package com.ixvotix.apps.ui.collection;

public interface CreateCollectionActivityComponent {
  void injectCreateCollectionActivity(CreateCollectionActivity createCollectionActivity);
}
