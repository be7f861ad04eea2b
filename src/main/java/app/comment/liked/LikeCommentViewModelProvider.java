package app.comment.liked;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of the like-comment ViewModel, checked against null.
 */
public final class LikeCommentViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The name is checked against null on every call.
    return Preconditions.checkNotNullFromProvides(LikeCommentViewModelClassName.provide());
  }
}
