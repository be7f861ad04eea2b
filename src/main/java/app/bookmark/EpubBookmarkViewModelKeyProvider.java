/*
 * Dagger factory whose get and static provide both return the EPUB bookmark view model key,
 * rejecting null.
 */
package app.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpubBookmarkViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EpubBookmarkViewModelKey.provide());
  }
}
