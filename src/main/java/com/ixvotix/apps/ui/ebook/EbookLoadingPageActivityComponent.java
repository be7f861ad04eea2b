/*
 * Declares the entry point that injects members into an EbookLoadingPageActivity.
 */
package com.ixvotix.apps.ui.ebook;

public interface EbookLoadingPageActivityComponent {
  void injectEbookLoadingPageActivity(EbookLoadingPageActivity ebookLoadingPageActivity);
}
