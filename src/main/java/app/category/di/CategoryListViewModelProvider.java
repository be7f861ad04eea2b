package app.category.di;

import dagger.internal.Preconditions;
import pr.a_2;

public final class CategoryListViewModelProvider implements a_2 {
  /**
   * Returns the category list view model name, checked for null.
   */
  public static String provide() {
    // Throws if provide returns null. Here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(CategoryListViewModelName.provide());
  }
}
