package app.ebook.ui;

import checks.NullChecks;
import providers.StringProvider;

/**
 * Supplies the view model name and fails if EbookListBookShelfViewModelName.provide() returns
 * null.
 */
public final class EbookListBookShelfViewModelProvider implements StringProvider {
  public static String provide() {
    return NullChecks.checkNotNullFromProvides(EbookListBookShelfViewModelName.provide());
  }
}
