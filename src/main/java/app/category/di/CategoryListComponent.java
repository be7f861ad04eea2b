/*
 * Declares the injection entry point that supplies a CategoryListDialogFragment's dependencies.
 */
package app.category.di;

public interface CategoryListComponent {
  void injectGroupCategoryListDialogFragment(CategoryListDialogFragment fragment);
}
