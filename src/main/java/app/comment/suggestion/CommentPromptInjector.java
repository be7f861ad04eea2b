/*
 * Declares the entry point that injects a CommentPromptDialog's dependencies.
 */
package app.comment.suggestion;

public interface CommentPromptInjector {
  void injectCommentPromptDialogFragment(CommentPromptDialog commentFragment);
}
