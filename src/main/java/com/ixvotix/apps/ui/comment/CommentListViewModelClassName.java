/*
 * Supplies the fully qualified CommentListViewModel class name as a fixed string.
 */
package com.ixvotix.apps.ui.comment;

public final class CommentListViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.comment.CommentListViewModel";
  }
}
