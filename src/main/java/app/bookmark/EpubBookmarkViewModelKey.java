/*
 * Holds the fully qualified class-name string that serves as a view model key.
 */
package app.bookmark;

public final class EpubBookmarkViewModelKey {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebookepub.bookmarks.EpubBookmarkViewModel";
  }
}
