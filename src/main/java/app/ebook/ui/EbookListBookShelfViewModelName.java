/*
 * Supplies the fully qualified class name of the bookshelf view model.
 */
package app.ebook.ui;

public final class EbookListBookShelfViewModelName {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebookpurchased.EbookListBookShelfViewModel";
  }
}
