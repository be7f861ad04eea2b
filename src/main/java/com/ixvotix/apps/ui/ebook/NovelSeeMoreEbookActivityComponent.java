/*
 * Declares the entry point that injects members into a NovelSeeMoreEbookActivity.
 */
package com.ixvotix.apps.ui.ebook;

public interface NovelSeeMoreEbookActivityComponent {
  void injectNovelSeeMoreEbookActivity(NovelSeeMoreEbookActivity novelSeeMoreEbookActivity);
}
