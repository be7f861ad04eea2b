package com.ixvotix.apps.ui.collection;

public final class AddNovelCollectionViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The view model's class name, checked to be non-null.
  public static String provide() {
    // The source is a string literal, so the non-null check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AddNovelCollectionViewModelClass.provide());
  }
}
