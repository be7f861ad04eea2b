package com.ixvotix.apps.ui.collection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The view model's class name, checked to be non-null.
  public static String provide() {
    // The source is a string literal, so the non-null check always passes.
    return Preconditions.checkNotNullFromProvides(CollectionViewModelClass.provide());
  }
}
