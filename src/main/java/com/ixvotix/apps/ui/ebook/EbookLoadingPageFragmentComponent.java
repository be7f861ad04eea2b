/*
 * Declares the entry point that injects members into an EbookLoadingPageFragment.
 */
package com.ixvotix.apps.ui.ebook;

public interface EbookLoadingPageFragmentComponent {
  void injectEbookLoadingPageFragment(EbookLoadingPageFragment ebookLoadingPageFragment);
}
