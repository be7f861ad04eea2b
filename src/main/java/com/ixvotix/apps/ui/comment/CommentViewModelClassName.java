/*
 * Supplies the fully qualified CommentViewModel class name as a fixed string.
 */
package com.ixvotix.apps.ui.comment;

public final class CommentViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.comment.CommentViewModel";
  }
}
