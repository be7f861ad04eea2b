package app.category.di;

/**
 * Holds the fully qualified name of the category list view model.
 */
public final class CategoryListViewModelName {
  /**
   * Returns the fully qualified name of the category list view model.
   */
  public static String provide() {
    // This is a literal string, so renaming the class does not change it.
    return "com.ixvotix.apps.ui.category.CategoryListViewModel";
  }
}
