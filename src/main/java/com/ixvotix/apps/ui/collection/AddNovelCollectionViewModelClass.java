package com.ixvotix.apps.ui.collection;

public final class AddNovelCollectionViewModelClass {
  // Fully qualified class name of the view model.
  public static String provide() {
    // This is a plain string, so moving or renaming the view model leaves it stale.
    return "com.ixvotix.apps.ui.collection.AddNovelCollectionViewModel";
  }
}
