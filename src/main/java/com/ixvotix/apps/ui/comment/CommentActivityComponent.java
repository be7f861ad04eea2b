/*
 * Declares the entry point that CommentActivityBase.inject() calls with the activity.
 */
package com.ixvotix.apps.ui.comment;

public interface CommentActivityComponent {
  void injectCommentActivity(CommentActivity activity);
}
