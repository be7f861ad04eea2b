package app.ebook.ui;

/**
 * Implemented by the generated component to inject the fragment that uses the
 * {@link HiltBaseFragment} base class.
 */
public interface EbookListBookShelfFragmentInjector {
  /**
   * Called once per fragment from HiltBaseFragment.inject, which casts the fragment to
   * EbookBookshelfFragment.
   */
  void injectEbookListBookShelfFragment(EbookBookshelfFragment ebookBookshelfFragment);
}
