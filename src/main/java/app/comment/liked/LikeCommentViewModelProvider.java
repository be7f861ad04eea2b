package app.comment.liked;

import checks.NullChecks;

import providers.StringProvider;

/**
 * Provides the class name of the like-comment ViewModel, checked against null.
 */
public final class LikeCommentViewModelProvider implements StringProvider {
  public static String provide() {
    // The name is checked against null on every call.
    return NullChecks.checkNotNullFromProvides(LikeCommentViewModelClassName.provide());
  }
}
