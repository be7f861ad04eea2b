/*
 * Component contract through which Hilt injects the members of one BookshelfFragment.
 */
package app.bookshelf.hilt;

import com.ixvotix.apps.ui.bookshelf.BookshelfFragment;

public interface BookshelfFragmentInjector {
  void injectBookshelfFragment(BookshelfFragment bookshelfFragment);
}
