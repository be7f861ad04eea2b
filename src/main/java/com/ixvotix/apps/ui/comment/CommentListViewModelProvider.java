/*
 * Dagger Factory for the CommentListViewModel class name; get() and provide() both return the
 * string from CommentListViewModelClassName after a non-null check.
 */
package com.ixvotix.apps.ui.comment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CommentListViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentListViewModelClassName.provide());
  }
}
