package com.ixvotix.apps.ui.collection;

public final class CollectionViewModelNameProvider implements pr.a_2 {
  // The view model's class name, checked to be non-null.
  public static String provide() {
    // The source is a string literal, so the non-null check always passes.
    return np.b_2.checkNotNullFromProvides(CollectionViewModelClass.provide());
  }
}
