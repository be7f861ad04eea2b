/*
 * Declares the entry point that NovelCoverContentFragmentBase.inject() calls with the fragment.
 */
package com.ixvotix.apps.ui.cover;

public interface NovelCoverContentFragmentComponent {
  void injectNovelCoverContentFragment(NovelCoverContentFragment fragment);
}
