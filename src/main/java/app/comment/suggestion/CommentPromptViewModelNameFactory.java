package app.comment.suggestion;

public final class CommentPromptViewModelNameFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Passes the name from CommentPromptViewModelName through a not-null check before returning
    // it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CommentPromptViewModelName.provide());
  }
}
