package com.ixvotix.apps.ui.comment.moreoption;

import dagger.internal.Preconditions;

import provider.StringProvider;

public final class MoreOptionCommentListViewModelProvider implements StringProvider {
  public static String provide() {
    // Throws NullPointerException if the supplied class name is ever null.
    return Preconditions.checkNotNullFromProvides(MoreOptionCommentListViewModelClassName.provide());
  }
}
