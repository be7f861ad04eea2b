package com.ixvotix.apps.ui.comment;

import dagger.internal.Preconditions;

import provider.StringProvider;

public final class CommentListViewModelProvider implements StringProvider {
  public static String provide() {
    // Throws NullPointerException if the supplied class name is ever null.
    return Preconditions.checkNotNullFromProvides(CommentListViewModelClassName.provide());
  }
}
