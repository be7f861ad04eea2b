/*
 * Supplies the novel see-more view model's fully qualified class name as a constant string.
 */
package com.ixvotix.apps.ui.ebook;

public final class NovelSeeMoreEbookViewModelNameProvider {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookViewModel";
  }
}
