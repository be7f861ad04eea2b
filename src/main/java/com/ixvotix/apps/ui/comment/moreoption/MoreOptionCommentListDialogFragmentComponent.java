/*
 * Declares the entry point that MoreOptionCommentListDialogFragmentBase.inject() calls with the
 * dialog fragment.
 */
package com.ixvotix.apps.ui.comment.moreoption;

public interface MoreOptionCommentListDialogFragmentComponent {
  void injectMoreOptionCommentListDialogFragment(
      MoreOptionCommentListDialogFragment moreOptionCommentListDialogFragment);
}
