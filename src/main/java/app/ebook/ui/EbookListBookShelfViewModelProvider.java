/*
 * Dagger factory for the bookshelf view model's class name. get delegates to provide, which
 * rejects a null name.
 */
package app.ebook.ui;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class EbookListBookShelfViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EbookListBookShelfViewModelName.provide());
  }
}
