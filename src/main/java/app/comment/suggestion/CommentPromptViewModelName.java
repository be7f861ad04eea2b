/*
 * Returns a fixed view-model class-name string whenever it is asked.
 */
package app.comment.suggestion;

public final class CommentPromptViewModelName {
  public static String provide() {
    return "com.ixvotix.apps.ui.commentprompt.CommentPromptViewModel";
  }
}
