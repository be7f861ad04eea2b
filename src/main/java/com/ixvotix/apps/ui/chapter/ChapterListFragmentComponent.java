/*
 * Declares the call through which HiltChapterListFragment injects its concrete fragment.
 */
package com.ixvotix.apps.ui.chapter;

public interface ChapterListFragmentComponent {
    void injectChapterListFragment(ChapterListFragment chapterListFragment);
}
