package app.comment.suggestion;

public final class CommentPromptViewModelNameFactory implements provider.StringProvider {
  public static String provide() {
    // Passes the name from CommentPromptViewModelName through a not-null check before returning
    // it.
    return checks.NullChecks.checkNotNullFromProvides(CommentPromptViewModelName.provide());
  }
}
