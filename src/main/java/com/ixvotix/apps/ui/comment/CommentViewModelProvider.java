package com.ixvotix.apps.ui.comment;

import dagger.internal.Preconditions;

import provider.StringProvider;

public final class CommentViewModelProvider implements StringProvider {
  public static String provide() {
    // Throws NullPointerException if the supplied class name is ever null.
    return Preconditions.checkNotNullFromProvides(CommentViewModelClassName.provide());
  }
}
