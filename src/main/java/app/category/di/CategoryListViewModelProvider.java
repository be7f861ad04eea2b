package app.category.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CategoryListViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the category list view model name, checked for null.
   */
  public static String provide() {
    // Throws if provide returns null. Here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(CategoryListViewModelName.provide());
  }
}
