/*
 * Exposes that class-name string as an injection factory: get delegates to provide, which checks
 * the string is non-null before returning it.
 */
package app.comment.suggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentPromptViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentPromptViewModelName.provide());
  }
}
