/*
 * Declares the entry point that NovelCoverContentActivityBase.inject() calls with the activity.
 */
package com.ixvotix.apps.ui.cover;

public interface NovelCoverContentActivityComponent {
  void injectNovelCoverContentActivity(NovelCoverContentActivity activity);
}
