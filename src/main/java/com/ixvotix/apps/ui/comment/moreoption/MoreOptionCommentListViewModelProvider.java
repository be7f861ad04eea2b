/*
 * Dagger Factory for the MoreOptionCommentListViewModel class name; get() and provide() both
 * return the string from MoreOptionCommentListViewModelClassName after a non-null check.
 */
package com.ixvotix.apps.ui.comment.moreoption;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MoreOptionCommentListViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoreOptionCommentListViewModelClassName.provide());
  }
}
