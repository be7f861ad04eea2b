/*
 * Supplies the fully qualified MoreOptionCommentListViewModel class name as a fixed string.
 */
package com.ixvotix.apps.ui.comment.moreoption;

public final class MoreOptionCommentListViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListViewModel";
  }
}
