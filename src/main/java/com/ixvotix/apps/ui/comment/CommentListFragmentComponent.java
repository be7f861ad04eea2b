/*
 * Declares the entry point that CommentListFragmentBase.inject() calls with the fragment.
 */
package com.ixvotix.apps.ui.comment;

public interface CommentListFragmentComponent {
  void injectCommentListFragment(CommentListFragment fragment);
}
