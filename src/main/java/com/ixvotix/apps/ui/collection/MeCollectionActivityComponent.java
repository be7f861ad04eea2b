package com.ixvotix.apps.ui.collection;

/**
 * MeCollectionActivityBase.inject() calls this at most once per instance.
 */
public interface MeCollectionActivityComponent {
  void injectMeCollectionActivity(MeCollectionActivity meCollectionActivity);
}
